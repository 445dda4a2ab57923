/*
 * Binds item_category_row, a LinearLayout holding a title text and a nested RecyclerView. Both
 * inflate overloads delegate to bind, which finds the RecyclerView first and then the title. It
 * throws on the first one missing, so the returned binding always carries both views.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Layout wrapper for item_category_row. */
public final class ItemCategoryRowBinding {
    private final LinearLayout rootView;
    /**
     * Only located here. This binding sets no adapter or layout manager on it, so the caller has
     * to set them before items can show.
     */
    public final RecyclerView rvItems;
    public final TextView tvCategoryTitle;

    private ItemCategoryRowBinding(LinearLayout rootView, RecyclerView rvItems, TextView tvCategoryTitle) {
        this.rootView = rootView;
        this.rvItems = rvItems;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    public static ItemCategoryRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_category_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is rvItems, then tvCategoryTitle. The exception message uses whichever id was
     * being searched when the lookup returned null.
     */
    public static ItemCategoryRowBinding bind(View root) {
        int id;
        id = ViewIds.rvItems;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvCategoryTitle;
        TextView tv = (TextView) ViewBindings.findChildViewById(root, id);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root is cast only after both children are found, so a missing child is reported
        // before a wrong root type would be.
        return new ItemCategoryRowBinding((LinearLayout) root, rv, tv);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
