/*
 * Wraps a search-grid placeholder whose root is an android.widget.GridLayout, exposing only that
 * root. inflate builds it from its layout, and bind null-checks and casts it without finding any
 * children.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.LayoutIds;

public final class ShimmerSearchGridBinding {
  @NonNull
  private final GridLayout rootView;

  private ShimmerSearchGridBinding(@NonNull final GridLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSearchGridBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSearchGridBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent gives layout params only. Attaching happens in the next step, so parent must be
    // non-null when attachToParent is true.
    final View view = inflater.inflate(LayoutIds.shimmer_search_grid, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ShimmerSearchGridBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the framework GridLayout, so a root of any other GridLayout class or type
    // throws ClassCastException.
    return new ShimmerSearchGridBinding((GridLayout) rootView);
  }
}
