package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrevo.live.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Home shortcut handler: action 0 selects the movies tab, 1 the series tab, any other value the
 * live tab.
 */
public final class BottomNavClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public BottomNavClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (action == 0) {
            FragmentActivity obj = fragment.getActivity();
            // Does nothing when the fragment is detached or hosted by another activity.
            MainActivity mainActivity = obj instanceof MainActivity ? (MainActivity) obj : null;
            if (mainActivity != null) {
                NavigationBarView bottomNavigationView = mainActivity.getBinding().bottomNavigation;
                // A binding without a bottom navigation view is tolerated.
                if (bottomNavigationView == null) return;
                bottomNavigationView.setSelectedItemId(ViewIds.nav_movies);
                return;
            }
            return;
        }
        if (action == 1) {
            FragmentActivity obj2 = fragment.getActivity();
            MainActivity mainActivity2 = obj2 instanceof MainActivity ? (MainActivity) obj2 : null;
            if (mainActivity2 != null) {
                NavigationBarView bottomNavigationView2 = mainActivity2.getBinding().bottomNavigation;
                if (bottomNavigationView2 == null) return;
                bottomNavigationView2.setSelectedItemId(ViewIds.nav_series);
                return;
            }
            return;
        }
        FragmentActivity obj3 = fragment.getActivity();
        MainActivity mainActivity3 = obj3 instanceof MainActivity ? (MainActivity) obj3 : null;
        if (mainActivity3 != null) {
            NavigationBarView bottomNavigationView3 = mainActivity3.getBinding().bottomNavigation;
            if (bottomNavigationView3 == null) return;
            bottomNavigationView3.setSelectedItemId(ViewIds.nav_live);
        }
    }
}
