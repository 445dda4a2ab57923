/*
 * Binds the maintenance screen, which has no child views with IDs, so the binding only wraps its
 * LinearLayout root. inflate inflates the layout and passes the root to bind, which checks it for
 * null and casts it.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.LayoutIds;

/**
 * ViewBinding for R.layout.activity_maintenance
 */
public final class ActivityMaintenanceBinding {

    private final LinearLayout rootView;

    private ActivityMaintenanceBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Binds the root view; this layout has no child views with IDs.
     */
    public static ActivityMaintenanceBinding bind(View view) {
        // A null root is the only failure reported with a message here. A root that is not a
        // LinearLayout fails at the cast below instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityMaintenanceBinding((LinearLayout) view);
    }

    /**
     * Inflates R.layout.activity_maintenance.
     */
    public static ActivityMaintenanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_maintenance.
     */
    public static ActivityMaintenanceBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.activity_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
