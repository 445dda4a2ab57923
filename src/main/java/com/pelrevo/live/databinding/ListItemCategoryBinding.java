/*
 * Wraps a layout whose root is one TextView, exposing it both as the root and as the category
 * title. Instances come only from inflate or bind, because the constructor is private.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.LayoutIds;

public final class ListItemCategoryBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryTitle;

  private ListItemCategoryBinding(@NonNull final TextView rootView,
      @NonNull final TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater uses parent only to derive layout params, because attach is false here. The
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    final View view = inflater.inflate(LayoutIds.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and title are the same TextView object, and a root of any other type fails this cast.
    final TextView _rootView = (TextView) rootView;

    return new ListItemCategoryBinding((TextView) rootView, _rootView);
  }
}
