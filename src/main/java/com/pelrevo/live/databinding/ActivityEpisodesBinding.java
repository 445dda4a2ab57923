/*
 * Holds the episodes screen's views under a LinearLayout root: a back button, empty-state text,
 * top icon, progress bar, episode list and toolbar title. Both inflate overloads end in bind,
 * which looks up the six children one after another and returns a binding only when every lookup
 * succeeds. A missing child aborts binding with a NullPointerException carrying that child's
 * resource name. A layout edit that drops or renames one of these IDs therefore fails at
 * inflation, not at first use.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * ViewBinding for R.layout.activity_episodes
 */
public final class ActivityEpisodesBinding {

    /**
     * Unlike the ConstraintLayout-rooted bindings, this root is a LinearLayout, so getRoot returns
     * that type.
     */
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatImageButton, so the cast in bind needs the layout to declare that class or
     * a subclass for this ID.
     */
    public final AppCompatImageButton btnBack;
    public final TextView emptyView;
    public final ImageView ivIconTop;
    public final ProgressBar progressBar;
    public final RecyclerView rvEpisodes;
    public final TextView tvToolbarTitle;

    private ActivityEpisodesBinding(
            LinearLayout rootView, AppCompatImageButton btnBack, TextView emptyView,
            ImageView ivIconTop, ProgressBar progressBar, RecyclerView rvEpisodes,
            TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.emptyView = emptyView;
        this.ivIconTop = ivIconTop;
        this.progressBar = progressBar;
        this.rvEpisodes = rvEpisodes;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Binds the root view and every child view with its named ID.
     */
    public static ActivityEpisodesBinding bind(View view) {
        // Lookup order matches field order, and the ID held in id when the nesting is left is the
        // one reported. For example, with emptyView missing, the message names emptyView even if
        // later views are also absent.
        int id = ViewIds.btnBack;
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = ViewIds.emptyView;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyView != null) {
                id = ViewIds.ivIconTop;
                ImageView ivIconTop = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivIconTop != null) {
                    id = ViewIds.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = ViewIds.rvEpisodes;
                        RecyclerView rvEpisodes = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvEpisodes != null) {
                            id = ViewIds.tvToolbarTitle;
                            TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvToolbarTitle != null) {
                                return new ActivityEpisodesBinding((LinearLayout) view, btnBack,
                                        emptyView, ivIconTop, progressBar, rvEpisodes,
                                        tvToolbarTitle);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.activity_episodes.
     */
    public static ActivityEpisodesBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_episodes.
     */
    public static ActivityEpisodesBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attaching is asked for, it happens through
        // addView, so bind still receives the inflated root rather than the parent.
        View root = inflater.inflate(LayoutIds.activity_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
