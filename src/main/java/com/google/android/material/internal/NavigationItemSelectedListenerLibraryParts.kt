// Out of the build (named in README): the library-internal branches of NavigationItemSelectedListener.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import android.graphics.Rect

import graphics.InsetValues
import insets.OnApplyInsetsListener
import insets.ViewInsets
import insets.WindowInsetsState
import menu.MenuCallback
import menu.MenuModel

  * Handles drawer menu picks and applies window insets to the navigation view.

 class NavigationItemSelectedListener(@JvmField val navigationView: NavigationView) : OnApplyInsetsListener, MenuCallback {
	override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
		// With no listener this returns false and the drawer stays open. A listener of another
		// type throws ClassCastException.
		val activity = navigationView.itemSelectedListener as MainActivity?

					activity.loadFragment(fragment, title)

						activity.loadFragment(fragment, title)

							activity.loadFragment(fragment, title)

								activity.loadFragment(fragment, title)

									activity.loadFragment(fragment, title)

										activity.loadFragment(fragment, title)

												activity.loadFragment(fragment, title)

														activity.loadFragment(fragment, title)

			activity.getBinding().drawerLayout.closeDrawers()

	override fun onMenuChanged(menu: MenuModel) {}
	
	override fun onApplyInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
		if (navigationView.insetsRect == null) {
		     // Allocated once and reused on later inset passes.
		     navigationView.insetsRect = Rect()
		}
		val statusBarInsetsRect = navigationView.insetsRect
		statusBarInsetsRect.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom())
		val systemWindowInsetTop = insets.getInsetTop()
		val presenter = navigationView.presenter
		// Top padding is recomputed only when the top inset changes. It is zero when a header
		// exists, since the header receives the insets, or when topInsetEnabled is off. Example:
		// top inset 63, empty header, enabled, gives top padding 63.
		val systemWindowInsetTopChanged = presenter.topInset != systemWindowInsetTop
		if (systemWindowInsetTopChanged) {
		    presenter.topInset = systemWindowInsetTop
		    val topPadding = if(presenter.headerLayout.getChildCount() > 0 || !presenter.topInsetEnabled) 0 else presenter.topInset
		    presenter.menuView.setPadding(0, topPadding, 0, presenter.menuView.getPaddingBottom())
		}
		// Bottom padding always follows the bottom inset.
		presenter.menuView.setPadding(0, presenter.menuView.getPaddingTop(), 0, insets.getInsetBottom())
		ViewInsets.dispatchInsets(presenter.headerLayout, insets)
		val x = insets;
		val insetsDrawnBehindbarsNotifier = x.impl;
		// Drawing is skipped when there are no system insets or no inset drawable.
		navigationView.setWillNotDraw(insetsDrawnBehindbarsNotifier.getSystemInsets()
				.equals(InsetValues.EMPTY) || navigationView.insetDrawable == null)
		navigationView.postInvalidateOnAnimation()
		return insetsDrawnBehindbarsNotifier.consumeInsets()
	}
