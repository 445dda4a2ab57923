/*
 * Gives typed access to the six required child views of the fragment_live_channels layout, whose
 * root must be a ConstraintLayout. inflate creates the view tree and delegates to bind. bind
 * checks each child id in turn and constructs the binding only when all six are present; otherwise
 * it throws, naming the first missing id.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentLiveChannelsBinding {
    private final ConstraintLayout rootView;

    public final ImageButton btnBack;

    public final LinearLayout headerContainer;

    public final RecyclerView rvChannels;

    public final ShimmerFrameLayout shimmerView;

    public final TextView tvCategoryName;

    public final TextView tvEmpty;

    private FragmentLiveChannelsBinding(ConstraintLayout rootView, ImageButton btnBack,
            LinearLayout headerContainer, RecyclerView rvChannels, ShimmerFrameLayout shimmerView,
            TextView tvCategoryName, TextView tvEmpty) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.headerContainer = headerContainer;
        this.rvChannels = rvChannels;
        this.shimmerView = shimmerView;
        this.tvCategoryName = tvCategoryName;
        this.tvEmpty = tvEmpty;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLiveChannelsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach, so parent can still provide layout parameters,
     * then attaches explicitly if requested. attachToParent set to true with a null parent reaches
     * addView on null.
     */
    public static FragmentLiveChannelsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_live_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is btnBack, headerContainer, rvChannels, shimmerView, tvCategoryName, tvEmpty.
     * If headerContainer and tvEmpty are both absent, the break at headerContainer leaves id set
     * to that view, and the message reports only it.
     */
    public static FragmentLiveChannelsBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ViewIds.headerContainer;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = ViewIds.rvChannels;
            RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
            if (rvChannels == null) {
                break missingId;
            }

            id = ViewIds.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = ViewIds.tvCategoryName;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = ViewIds.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root is cast directly rather than looked up, since findChildViewById never
            // matches rootView itself; a root that is not a ConstraintLayout raises
            // ClassCastException.
            return new FragmentLiveChannelsBinding((ConstraintLayout) rootView, btnBack,
                    headerContainer, rvChannels, shimmerView, tvCategoryName, tvEmpty);
        }
        // getResourceName resolves id against rootView's resources; this runs only after a break,
        // because the block above otherwise always returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
