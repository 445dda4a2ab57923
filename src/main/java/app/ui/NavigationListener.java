package app.ui;

import com.pelrevo.live.MainActivity;

public final class NavigationListener implements com.google.android.material.navigation.l_2 {

    /**
     * The activity stays reachable for as long as this listener is.
     */
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
