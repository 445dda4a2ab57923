package com.google.android.material.internal

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.pelrevo.live.MainActivity
import com.pelrevo.live.UpgradeActivity
import com.google.android.material.navigation.NavigationView
import graphics.InsetValues
import insets.OnApplyInsetsListener
import insets.ViewInsets
import insets.WindowInsetsState
import menu.MenuCallback
import menu.MenuModel
import app.ui.FavoritesFragment
import app.ui.HomeFragment
import app.ui.LiveTvFragment
import app.ui.MoviesFragment
import app.ui.ProfileFragment
import app.ui.SeriesFragment
import app.ui.SettingsFragment
import app.ui.StringIds
import app.ui.ViewIds

 /**
  * Handles drawer menu picks and applies window insets to the navigation view.
  */
 class NavigationItemSelectedListener(@JvmField val navigationView: NavigationView) : OnApplyInsetsListener, MenuCallback {
	override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
		// With no listener this returns false and the drawer stays open. A listener of another
		// type throws ClassCastException.
		val activity = navigationView.itemSelectedListener as MainActivity?
		if(activity != null) {
			val id = item.getItemId()
			when (id) {
				ViewIds.nav_home -> {
					val fragment = HomeFragment()
					val title = activity.getString(StringIds.menu_home)
					activity.loadFragment(fragment, title)
				}
					ViewIds.nav_live -> {
						val fragment = LiveTvFragment()
						val title = "LIVE TV"
						activity.loadFragment(fragment, title)
					}
						ViewIds.nav_movies -> {
							val fragment = MoviesFragment()
							val title = activity.getString(StringIds.menu_movies)
							activity.loadFragment(fragment, title)
						}
							ViewIds.nav_series -> {
								val fragment = SeriesFragment()
								val title = activity.getString(StringIds.menu_series)
								activity.loadFragment(fragment, title)
							}
								ViewIds.nav_favorites -> {
									val fragment = FavoritesFragment()
									val title = activity.getString(StringIds.my_list)
									activity.loadFragment(fragment, title)
								}
									ViewIds.nav_history -> {
										// The history item opens the home fragment under the
										// watch-history title.
										val fragment = HomeFragment()
										val title = activity.getString(StringIds.watch_history)
										activity.loadFragment(fragment, title)
									}
										ViewIds.nav_downloads -> {
											Toast.makeText(activity, "Downloads Coming Soon", Toast.LENGTH_SHORT).show()
										}
											ViewIds.nav_profile_drawer -> {
												val fragment = ProfileFragment()
												val title = activity.getString(StringIds.account)
												activity.loadFragment(fragment, title)
											}
												ViewIds.nav_premium_drawer -> {
													val intent = Intent(activity, UpgradeActivity::class.java)
													activity.startActivity(intent)
												}
													ViewIds.nav_settings -> {
														val fragment = SettingsFragment()
														val title = activity.getString(StringIds.menu_settings)
														activity.loadFragment(fragment, title)
													}
														ViewIds.nav_contact -> {
															// startActivity throws ActivityNotFoundException if
															// no app handles ACTION_VIEW for this link.
															val intent = Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://wa.me/15550000000"))
                                                            activity.startActivity(intent)
														}
															ViewIds.nav_logout -> {
																activity.authManager.logout()
																activity.finish()
															}
																else -> {
																}
			}
			
			// Also runs for unmatched ids, the toast and logout, so every handled pick returns
			// true.
			activity.getBinding().drawerLayout.closeDrawers()
			return true
		}
		
		return false
	}
	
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
}
