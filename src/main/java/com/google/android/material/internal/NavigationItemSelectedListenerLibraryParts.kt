// Out of the build (named in README): the R8-merged library-internal branches of NavigationItemSelectedListener.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.
// ---- from line 4 of the first commit

import android.graphics.Rect
// ---- from line 12 of the first commit

import graphics.InsetValues
import insets.OnApplyInsetsListener
import insets.ViewInsets
import insets.WindowInsetsState
import menu.MenuCallback
import menu.MenuModel
// ---- from line 29 of the first commit

  * Handles drawer menu picks and applies window insets to the navigation view.
// ---- from line 31 of the first commit

 class NavigationItemSelectedListener(@JvmField val navigationView: NavigationView) : OnApplyInsetsListener, MenuCallback {
	override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
		// With no listener this returns false and the drawer stays open. A listener of another
		// type throws ClassCastException.
		val activity = navigationView.itemSelectedListener as MainActivity?
// ---- from line 42 of the first commit

					activity.loadFragment(fragment, title)
// ---- from line 47 of the first commit

						activity.loadFragment(fragment, title)
// ---- from line 52 of the first commit

							activity.loadFragment(fragment, title)
// ---- from line 57 of the first commit

								activity.loadFragment(fragment, title)
// ---- from line 62 of the first commit

									activity.loadFragment(fragment, title)
// ---- from line 69 of the first commit

										activity.loadFragment(fragment, title)
// ---- from line 77 of the first commit

												activity.loadFragment(fragment, title)
// ---- from line 86 of the first commit

														activity.loadFragment(fragment, title)
// ---- from line 104 of the first commit

			activity.getBinding().drawerLayout.closeDrawers()
// ---- from line 111 of the first commit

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
