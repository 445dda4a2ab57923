/*
 * Wraps an inflated activity_notification layout, whose root must be a ConstraintLayout, and holds
 * direct references to four of its child views: two ImageButtons, a FrameLayout and a Toolbar.
 * Instances come from inflate, which inflates the layout and passes its root to bind, or from
 * calling bind on a view that is already inflated. bind resolves each required child by ID in a
 * fixed order and stops with a NullPointerException naming the first absent one, so a binding
 * exists only when all four were found.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * activity_notification düzeni için ViewBinding
 */
public final class ActivityNotificationBinding {
    
    /**
     * Root view handed to bind; kept private and reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    
    public final ImageButton btnBack;
    
    public final ImageButton btnClearAll;
    
    public final FrameLayout fragmentContainer;
    
    public final Toolbar toolbar;
    
    private ActivityNotificationBinding(ConstraintLayout rootView,
                                         ImageButton btnBack,
                                         ImageButton btnClearAll,
                                         FrameLayout fragmentContainer,
                                         Toolbar toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearAll = btnClearAll;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Each lookup searches below view for the ID and casts the result to the field's type, so a
     * view with the right ID but another class fails with ClassCastException, not with the null
     * check.
     */
    public static ActivityNotificationBinding bind(View view) {
        int id;
        
        id = ViewIds.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        // missingId always throws, so this return never completes; it only gives the branch a
        // value of the method's return type.
        if (btnBack == null) return missingId(ViewIds.btnBack, view);

        id = ViewIds.btnClearAll;
        ImageButton btnClearAll = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnClearAll == null) return missingId(ViewIds.btnClearAll, view);

        id = ViewIds.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) return missingId(ViewIds.fragmentContainer, view);

        id = ViewIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) return missingId(ViewIds.toolbar, view);

        // The cast requires the view passed to bind to be a ConstraintLayout itself, not merely to
        // contain one.
        return new ActivityNotificationBinding((ConstraintLayout) view,
                btnBack, btnClearAll, fragmentContainer, toolbar);
    }

    private static ActivityNotificationBinding missingId(int id, View view) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityNotificationBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent supply layout parameters
        // while the add stays under this method's control; attachToParent true with a null parent
        // fails at addView.
        View view = inflater.inflate(LayoutIds.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
