/*
 * Binds item_continue_watching: a MaterialCardView with a poster image, a progress bar and a
 * title. inflate delegates to bind, which resolves the poster, the progress bar and the title in
 * that order and throws on the first missing one. The root is then cast to MaterialCardView and
 * wrapped with the three children.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;

/** Layout wrapper for item_continue_watching. */
public final class ItemContinueWatchingBinding {
    private final MaterialCardView rootView;
    public final ImageView ivPoster;
    /**
     * A plain ProgressBar field. Its range and progress are not set by this binding and stay
     * whatever the layout declares until the caller changes them.
     */
    public final ProgressBar pbWatching;
    public final TextView tvTitle;

    private ItemContinueWatchingBinding(MaterialCardView rootView, ImageView ivPoster, ProgressBar pbWatching, TextView tvTitle) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
        this.pbWatching = pbWatching;
        this.tvTitle = tvTitle;
    }

    public static ItemContinueWatchingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false still lets the inflater build layout params from
     * parent. The view is added only when attachToParent is true, which needs a non-null parent.
     */
    public static ItemContinueWatchingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_continue_watching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks: ivPoster, pbWatching, tvTitle. The message reports the id held in id at the
     * failing step, for example pbWatching if the poster exists but the bar does not.
     */
    public static ItemContinueWatchingBinding bind(View root) {
        int id;
        id = ViewIds.ivPoster;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.pbWatching;
        ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (pb == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvTitle;
        TextView tv = (TextView) ViewBindings.findChildViewById(root, id);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root must be a MaterialCardView. Otherwise this cast throws after all three children
        // have passed their checks.
        return new ItemContinueWatchingBinding((MaterialCardView) root, iv, pb, tv);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
