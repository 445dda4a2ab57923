/*
 * Gives typed access to the channels-by-category screen: a back button, progress bar, channel
 * list, toolbar frame and category title. Callers use an inflate overload, which inflates the
 * layout and hands the root to bind. bind resolves the five children in field order and constructs
 * the binding only after all of them are found. The constructor is private and is called only from
 * bind, so no public field is ever null.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * ViewBinding for R.layout.activity_channels_by_category
 */
public final class ActivityChannelsByCategoryBinding {

    /**
     * The root is the view given to bind, cast to ConstraintLayout, so bind throws
     * ClassCastException if the layout's root is another type.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnBack;
    public final ProgressBar progressBar;
    public final RecyclerView rvChannels;
    public final FrameLayout toolbar;
    public final TextView tvCategoryTitle;

    private ActivityChannelsByCategoryBinding(
            ConstraintLayout rootView, ImageButton btnBack, ProgressBar progressBar,
            RecyclerView rvChannels, FrameLayout toolbar, TextView tvCategoryTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.rvChannels = rvChannels;
        this.toolbar = toolbar;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    /**
     * Binds the root view and every child view with its named ID.
     */
    public static ActivityChannelsByCategoryBinding bind(View view) {
        // The checks nest five deep in the order btnBack, progressBar, rvChannels, toolbar,
        // tvCategoryTitle. The first null ends the chain, and id then names that view in the
        // thrown message.
        int id = ViewIds.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = ViewIds.rvChannels;
                RecyclerView rvChannels = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvChannels != null) {
                    id = ViewIds.toolbar;
                    FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = ViewIds.tvCategoryTitle;
                        TextView tvCategoryTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCategoryTitle != null) {
                            return new ActivityChannelsByCategoryBinding((ConstraintLayout) view,
                                    btnBack, progressBar, rvChannels, toolbar, tvCategoryTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows the
        // ID's name rather than a raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.activity_channels_by_category.
     */
    public static ActivityChannelsByCategoryBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the inflated root gets no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_channels_by_category.
     */
    public static ActivityChannelsByCategoryBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.activity_channels_by_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing, the root is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
