/*
 * Click handler for HomeFragment shortcuts that switch the host MainActivity's bottom navigation.
 * Action 0 selects the movies tab, 1 selects the series tab, and any other value selects the live
 * tab. setSelectedItemId goes through the navigation view's normal item selection, so the
 * item-selected listener the activity registered runs just as it does on a tap.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrevo.live.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

public final class BottomNavClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public BottomNavClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, and the host may be another
            // activity. In either case the click does nothing.
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                NavigationBarView bottomNavigationView = mainActivity.getBinding().bottomNavigation;
                // A null navigation view ends the click with no change.
                if (bottomNavigationView == null) return;
                bottomNavigationView.setSelectedItemId(ViewIds.nav_movies);
                return;
            }
            return;
        }
        if (action == 1) {
            FragmentActivity activity = fragment.getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                NavigationBarView bottomNavigationView = mainActivity.getBinding().bottomNavigation;
                if (bottomNavigationView == null) return;
                bottomNavigationView.setSelectedItemId(ViewIds.nav_series);
                return;
            }
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            NavigationBarView bottomNavigationView = mainActivity.getBinding().bottomNavigation;
            if (bottomNavigationView == null) return;
            bottomNavigationView.setSelectedItemId(ViewIds.nav_live);
        }
    }
}
