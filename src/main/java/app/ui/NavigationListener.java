package app.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import app.misc.MultiHandler;

import com.pelrevo.live.MainActivity;
import com.google.android.material.internal.NavigationItemSelectedListener;
import com.google.android.material.navigation.NavigationBarView;

public final class NavigationListener implements NavigationBarView.OnItemSelectedListener, PopupMenu.OnMenuItemClickListener {

    /**
     * The activity stays reachable for as long as this listener is.
     */
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    // Items of the bottom navigation go to its table (MultiHandler), the drawer's to the drawer's table.
    // The table answers as Material's menu callback, false for "select it": the listener answers the opposite.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu bottomMenu = activity.getBinding().bottomNavigation.getMenu();
        if (bottomMenu.findItem(item.getItemId()) == item) {
            return !new MultiHandler(this, 0).onMenuItemSelected((MenuBuilder) bottomMenu, item);
        }
        return new NavigationItemSelectedListener(activity.getBinding().navigationView)
                .onItemSelected((MenuBuilder) activity.getBinding().navigationView.getMenu(), item);
    }

    // The more menu's table (MultiHandler kind 6)
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return new MultiHandler(this, 6).onMenuItemSelected(null, item);
    }
}
