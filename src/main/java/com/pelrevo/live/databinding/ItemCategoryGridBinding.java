/*
 * Binds the item_category_grid layout: a MaterialCardView root with a category image and a name
 * text inside it. Inflation goes through bind, which casts the root, looks up the two children in
 * order and throws a NullPointerException naming the first one missing. The card is exposed twice,
 * as rootView and as cardCategory.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;

/** Layout wrapper for item_category_grid. */
public final class ItemCategoryGridBinding {
    private final MaterialCardView rootView;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both. It is a
     * second name for the card, not a separate child view.
     */
    public final MaterialCardView cardCategory;
    public final ImageView ivCategory;
    public final TextView tvCategoryName;

    private ItemCategoryGridBinding(MaterialCardView rootView, MaterialCardView cardCategory, ImageView ivCategory, TextView tvCategoryName) {
        this.rootView = rootView;
        this.cardCategory = cardCategory;
        this.ivCategory = ivCategory;
        this.tvCategoryName = tvCategoryName;
    }

    public static ItemCategoryGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_category_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before any lookup, so a root of another type fails with ClassCastException
     * ahead of the missing-view checks.
     */
    public static ItemCategoryGridBinding bind(View root) {
        MaterialCardView card = (MaterialCardView) root;
        int id;
        // Checks run ivCategory first, then tvCategoryName. If both are absent, the message names
        // only ivCategory.
        id = ViewIds.ivCategory;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvCategoryName;
        TextView tv = (TextView) ViewBindings.findChildViewById(root, id);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new ItemCategoryGridBinding(card, card, iv, tv);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
