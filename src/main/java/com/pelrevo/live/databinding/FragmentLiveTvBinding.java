/*
 * Binds the nine required child views of the fragment_live_tv layout, rooted in a
 * NestedScrollView, to final public fields. Both inflate overloads end in bind, which tries each
 * id in field order. It constructs the binding only after every lookup succeeds; a missing child
 * ends binding with a NullPointerException carrying that child's resource name. The references are
 * fixed for the binding's life.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLiveTvBinding {
    /**
     * Private root returned by getRoot; the nine public fields refer to views found beneath it
     * when bind ran.
     */
    private final NestedScrollView rootView;

    public final FrameLayout bannerAdContainer;

    public final MaterialCardView cardPremiumStatus;

    public final ImageView ivCrown;

    public final ShapeableImageView ivIcon;

    public final ProgressBar progressBar;

    public final RecyclerView rvBottomCategories;

    public final RecyclerView rvTopCategories;

    public final TextView tvExpiryDate;

    public final TextView tvStatusTitle;

    /**
     * Reachable only from bind, so none of its ten arguments is null when it runs.
     */
    private FragmentLiveTvBinding(NestedScrollView rootView, FrameLayout bannerAdContainer,
            MaterialCardView cardPremiumStatus, ImageView ivCrown, ShapeableImageView ivIcon,
            ProgressBar progressBar, RecyclerView rvBottomCategories, RecyclerView rvTopCategories,
            TextView tvExpiryDate, TextView tvStatusTitle) {
        this.rootView = rootView;
        this.bannerAdContainer = bannerAdContainer;
        this.cardPremiumStatus = cardPremiumStatus;
        this.ivCrown = ivCrown;
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.rvBottomCategories = rvBottomCategories;
        this.rvTopCategories = rvTopCategories;
        this.tvExpiryDate = tvExpiryDate;
        this.tvStatusTitle = tvStatusTitle;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so attaching is skipped and the root's layout parameters stay
     * unresolved against any container.
     */
    public static FragmentLiveTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calls inflate with false regardless of attachToParent, then calls addView itself; parent
     * must not be null when attachToParent is true.
     */
    public static FragmentLiveTvBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_live_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes id first and searches second. That order lets the shared error path after
     * the labeled block report the right view, because id holds the most recent, failed lookup
     * whenever a break occurs.
     */
    public static FragmentLiveTvBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.bannerAdContainer;
            FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdContainer == null) {
                break missingId;
            }

            id = ViewIds.cardPremiumStatus;
            MaterialCardView cardPremiumStatus = ViewBindings.findChildViewById(rootView, id);
            if (cardPremiumStatus == null) {
                break missingId;
            }

            id = ViewIds.ivCrown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = ViewIds.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.rvBottomCategories;
            RecyclerView rvBottomCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomCategories == null) {
                break missingId;
            }

            id = ViewIds.rvTopCategories;
            RecyclerView rvTopCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvTopCategories == null) {
                break missingId;
            }

            id = ViewIds.tvExpiryDate;
            TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = ViewIds.tvStatusTitle;
            TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTitle == null) {
                break missingId;
            }

            // The root is cast without a lookup, because findChildViewById skips rootView itself;
            // a root of another type throws ClassCastException instead of the missing-view error.
            return new FragmentLiveTvBinding((NestedScrollView) rootView, bannerAdContainer, cardPremiumStatus, ivCrown, ivIcon, progressBar, rvBottomCategories, rvTopCategories, tvExpiryDate, tvStatusTitle);
        }
        // For example, if ivCrown is absent, the break after the third lookup leaves id equal to
        // ViewIds.ivCrown, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
