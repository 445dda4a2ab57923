/*
 * Binds item_category_section, a MaterialCardView with a category image and a name text. Its shape
 * matches the grid item, but the image is looked up under imageCategory rather than ivCategory.
 * bind casts the root first, then checks imageCategory and tvCategoryName in that order. The card
 * is exposed both as rootView and as cardCategory.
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

/** Layout wrapper for item_category_section. */
public final class ItemCategorySectionBinding {
    private final MaterialCardView rootView;
    /**
     * Same object as rootView: bind passes the cast card for both parameters, so styling
     * cardCategory styles the root.
     */
    public final MaterialCardView cardCategory;
    public final ImageView imageCategory;
    public final TextView tvCategoryName;

    private ItemCategorySectionBinding(MaterialCardView rootView, MaterialCardView cardCategory, ImageView imageCategory, TextView tvCategoryName) {
        this.rootView = rootView;
        this.cardCategory = cardCategory;
        this.imageCategory = imageCategory;
        this.tvCategoryName = tvCategoryName;
    }

    public static ItemCategorySectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategorySectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_category_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast comes first, so a non-card root throws ClassCastException before any child
     * check runs.
     */
    public static ItemCategorySectionBinding bind(View root) {
        MaterialCardView card = (MaterialCardView) root;
        int id;
        // This layout names its image imageCategory. Using the grid item's ivCategory id here
        // would fail the lookup and throw.
        id = ViewIds.imageCategory;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvCategoryName;
        TextView tv = (TextView) ViewBindings.findChildViewById(root, id);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // card fills both the rootView and cardCategory slots of the constructor.
        return new ItemCategorySectionBinding(card, card, iv, tv);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
