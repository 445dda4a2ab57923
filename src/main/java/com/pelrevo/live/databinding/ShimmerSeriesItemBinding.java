/*
 * Wraps a series item placeholder whose root is a ShimmerFrameLayout, exposing just that root.
 * inflate builds it from its layout, and bind null-checks and casts the root with no child
 * lookups.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerSeriesItemBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerSeriesItemBinding(@NonNull final ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSeriesItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSeriesItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent is used for layout params only, since attach is false. The addView below needs a
    // non-null parent when attachToParent is true.
    final View view = inflater.inflate(LayoutIds.shimmer_series_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ShimmerSeriesItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
    return new ShimmerSeriesItemBinding((ShimmerFrameLayout) rootView);
  }
}
