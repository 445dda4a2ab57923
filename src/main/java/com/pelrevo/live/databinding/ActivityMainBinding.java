/*
 * Binds the main screen, whose root is a DrawerLayout holding a bottom navigation bar, a fragment
 * container, an included toolbar and a navigation drawer view. bind looks up each child in turn.
 * The included toolbar is found as a plain view and wrapped through ToolbarMainBinding.bind, so
 * this binding nests another binding. As in the other bindings, the instance is built only after
 * every lookup succeeds, and the first missing ID is reported in the exception.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * ViewBinding for R.layout.activity_main
 */
public final class ActivityMainBinding {

    private final DrawerLayout rootView;

    public final BottomNavigationView bottomNavigation;
    /**
     * Not a child: bind assigns the root view itself here, so drawerLayout and getRoot return the
     * same object.
     */
    public final DrawerLayout drawerLayout;
    public final FragmentContainerView fragmentContainer;
    /**
     * A nested binding for the included toolbar layout, not a view; the toolbar's widgets are
     * reached through this object.
     */
    public final ToolbarMainBinding includeToolbar;
    public final NavigationView navigationView;

    private ActivityMainBinding(
            DrawerLayout rootView, BottomNavigationView bottomNavigation,
            DrawerLayout drawerLayout, FragmentContainerView fragmentContainer,
            ToolbarMainBinding includeToolbar, NavigationView navigationView) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.includeToolbar = includeToolbar;
        this.navigationView = navigationView;
    }

    /**
     * Binds the root view and every child view with its named ID.
     */
    public static ActivityMainBinding bind(View view) {
        int id = ViewIds.bottomNavigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
        if (bottomNavigation != null) {
            // The root is cast here without a lookup, so a root that is not a DrawerLayout throws
            // ClassCastException at this point, before the remaining children are checked.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                id = ViewIds.includeToolbar;
                View view_includeToolbar = ViewBindings.findChildViewById(view, id);
                if (view_includeToolbar != null) {
                    // ToolbarMainBinding.bind runs before navigationView is looked up, so any
                    // exception it throws escapes ahead of the navigationView check.
                    ToolbarMainBinding includeToolbar = ToolbarMainBinding.bind(view_includeToolbar);
                    id = ViewIds.navigationView;
                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, id);
                    if (navigationView != null) {
                        return new ActivityMainBinding((DrawerLayout) view, bottomNavigation,
                                drawerLayout, fragmentContainer, includeToolbar, navigationView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.activity_main.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_main.
     */
    public static ActivityMainBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. addView attaches the view when asked, and bind
        // receives the inflated DrawerLayout.
        View root = inflater.inflate(LayoutIds.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }
}
