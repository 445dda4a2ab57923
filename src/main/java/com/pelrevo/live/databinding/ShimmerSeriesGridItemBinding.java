/*
 * Wraps a series grid placeholder whose root is a ShimmerFrameLayout. Only the root is exposed.
 * inflate creates it from its layout, and bind checks for null and casts without looking up any
 * child views.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerSeriesGridItemBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerSeriesGridItemBinding(@NonNull final ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSeriesGridItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSeriesGridItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent provides layout params only. The manual addView requires a non-null parent whenever
    // attachToParent is true.
    final View view = inflater.inflate(LayoutIds.shimmer_series_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ShimmerSeriesGridItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ShimmerFrameLayout.
    return new ShimmerSeriesGridItemBinding((ShimmerFrameLayout) rootView);
  }
}
