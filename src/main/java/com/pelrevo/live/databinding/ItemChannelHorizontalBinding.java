/*
 * Binds item_channel_horizontal, a MaterialCardView holding a channel logo, a premium badge, a
 * lock overlay and the channel name. Both inflate overloads hand off to bind, which checks the
 * four children in a fixed order. It throws a NullPointerException naming the first absent id. The
 * root is cast to MaterialCardView only after all four are found.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** Layout wrapper for item_channel_horizontal. */
public final class ItemChannelHorizontalBinding {
    private final MaterialCardView rootView;
    /**
     * Typed as ShapeableImageView, so the layout must declare that class for this id. A plain
     * ImageView under the same id fails the cast in bind.
     */
    public final ShapeableImageView ivChannelLogo;
    /**
     * Required like every other child: a layout without this badge fails in bind rather than when
     * the badge is first used.
     */
    public final ImageView ivPremiumBadge;
    public final FrameLayout lockOverlay;
    public final TextView tvChannelName;

    private ItemChannelHorizontalBinding(MaterialCardView rootView, ShapeableImageView ivChannelLogo,
            ImageView ivPremiumBadge, FrameLayout lockOverlay, TextView tvChannelName) {
        this.rootView = rootView;
        this.ivChannelLogo = ivChannelLogo;
        this.ivPremiumBadge = ivPremiumBadge;
        this.lockOverlay = lockOverlay;
        this.tvChannelName = tvChannelName;
    }

    public static ItemChannelHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and then added by hand. The result matches
     * inflating with attach, except that this path always returns the binding for the new root.
     */
    public static ItemChannelHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_channel_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run logo, premium badge, lock overlay, then name. With the logo and name both
     * absent, the message names only the logo.
     */
    public static ItemChannelHorizontalBinding bind(View root) {
        int id;
        id = ViewIds.ivChannelLogo;
        ShapeableImageView iv = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.ivPremiumBadge;
        ImageView prem = (ImageView) ViewBindings.findChildViewById(root, id);
        if (prem == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.lockOverlay;
        FrameLayout lock = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (lock == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvChannelName;
        TextView tv = (TextView) ViewBindings.findChildViewById(root, id);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root is cast last, so missing children are reported before a wrong root type.
        return new ItemChannelHorizontalBinding((MaterialCardView) root, iv, prem, lock, tv);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
