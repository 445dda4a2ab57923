/*
 * Wraps the item_banner_ad layout so callers get its card root and its ad container as typed
 * fields. Both inflate overloads inflate the layout and then hand the view to bind. bind finds the
 * container and throws at once if the layout lacks it.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;

/** Layout wrapper for item_banner_ad. */
public final class ItemBannerAdBinding {
    private final MaterialCardView rootView;
    public final FrameLayout adContainer;

    private ItemBannerAdBinding(MaterialCardView rootView, FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    public static ItemBannerAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root takes its layout params from parent,
     * then adds the view itself only when asked. parent must be non-null when attachToParent is
     * true.
     */
    public static ItemBannerAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_banner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBannerAdBinding bind(View root) {
        int id = ViewIds.adContainer;
        FrameLayout c = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (c == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root is cast to MaterialCardView, so a layout with a different root type fails here
        // with ClassCastException.
        return new ItemBannerAdBinding((MaterialCardView) root, c);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
