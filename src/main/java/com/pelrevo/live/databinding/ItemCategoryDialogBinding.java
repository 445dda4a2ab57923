/*
 * Wraps item_category_dialog, whose whole layout is a single TextView. bind has no child to search
 * for and only casts the root.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.LayoutIds;

/** Layout wrapper for item_category_dialog.
 *  Root is a TextView; tvCategoryName is the root itself. */
public final class ItemCategoryDialogBinding {
    private final TextView rootView;
    public final TextView tvCategoryName;

    private ItemCategoryDialogBinding(TextView rootView, TextView tvCategoryName) {
        this.rootView = rootView;
        this.tvCategoryName = tvCategoryName;
    }

    public static ItemCategoryDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_category_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only guard is a null root. A root that is not a TextView fails on the cast instead.
     */
    public static ItemCategoryDialogBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The same view is passed twice, so tvCategoryName and getRoot() are one object, and text
        // set through either shows in both.
        return new ItemCategoryDialogBinding((TextView) root, (TextView) root);
    }

    public TextView getRoot() {
        return rootView;
    }
}
