/*
 * Holds references to the two TextViews of the activity_profile layout, whose root must be a
 * LinearLayout. inflate builds the view tree and hands it to bind, which finds both children by ID
 * and throws a NullPointerException naming the first one absent, so a returned binding always has
 * both fields set.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * activity_profile düzeni için ViewBinding
 */
public final class ActivityProfileBinding {
    
    /**
     * Root view from bind, exposed through getRoot.
     */
    private final LinearLayout rootView;
    
    public final TextView tvStats;
    
    public final TextView tvUsername;
    
    private ActivityProfileBinding(LinearLayout rootView,
                                    TextView tvStats,
                                    TextView tvUsername) {
        this.rootView = rootView;
        this.tvStats = tvStats;
        this.tvUsername = tvUsername;
    }
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static ActivityProfileBinding bind(View view) {
        int id;
        
        // tvStats is checked before tvUsername, so when both are absent only tvStats is reported.
        id = ViewIds.tvStats;
        TextView tvStats = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvStats == null) return missingId(ViewIds.tvStats, view);

        id = ViewIds.tvUsername;
        TextView tvUsername = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvUsername == null) return missingId(ViewIds.tvUsername, view);

        // The view passed to bind must itself be the LinearLayout root, or this cast throws
        // ClassCastException.
        return new ActivityProfileBinding((LinearLayout) view, tvStats, tvUsername);
    }

    private static ActivityProfileBinding missingId(int id, View view) {
        // Converts the numeric ID to its resource name for a readable message; an ID these
        // resources do not know raises Resources.NotFoundException here instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }
    
    public static ActivityProfileBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent while attachToRoot is false lets it shape the layout parameters without
        // adding the view; addView below requires parent to be non-null.
        View view = inflater.inflate(LayoutIds.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
