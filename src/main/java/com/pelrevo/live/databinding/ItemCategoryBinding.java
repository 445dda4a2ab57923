/*
 * Gives typed access to the item_category layout: a LinearLayout root holding a category image and
 * a name text. Both inflate overloads end in bind, which resolves the two children in a fixed
 * order and throws on the first one it cannot find. A binding that is returned therefore holds
 * both child views, non-null.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Layout wrapper for item_category. */
public final class ItemCategoryBinding {
    private final LinearLayout rootView;
    public final ImageView ivCategory;
    public final TextView txtCategoryName;

    private ItemCategoryBinding(LinearLayout rootView, ImageView ivCategory, TextView txtCategoryName) {
        this.rootView = rootView;
        this.ivCategory = ivCategory;
        this.txtCategoryName = txtCategoryName;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the caller must add getRoot() to a parent. The one-argument
     * overload passes a null parent, so the inflated root gets no layout params from any parent.
     */
    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryBinding bind(View root) {
        // id is reused for each lookup so the error message names the resource that is actually
        // absent. For example, a layout without txtCategoryName passes the first check and fails
        // the second, reporting that name.
        int id;
        id = ViewIds.ivCategory;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.txtCategoryName;
        TextView txt = (TextView) ViewBindings.findChildViewById(root, id);
        if (txt == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new ItemCategoryBinding((LinearLayout) root, iv, txt);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
