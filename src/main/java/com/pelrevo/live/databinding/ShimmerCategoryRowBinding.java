/*
 * Wraps a shimmer category row whose root is a LinearLayout. Only the root is exposed, so bind
 * looks up no children; it just checks for null and casts the inflated root.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.LayoutIds;

public final class ShimmerCategoryRowBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerCategoryRowBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCategoryRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCategoryRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent supplies layout params only. Attaching is manual and needs a non-null parent when
    // attachToParent is true.
    final View view = inflater.inflate(LayoutIds.shimmer_category_row, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ShimmerCategoryRowBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ShimmerCategoryRowBinding((LinearLayout) rootView);
  }
}
