/*
 * Wraps a placeholder layout whose root is a LinearLayout and exposes nothing but that root. bind
 * performs a null check and a cast, with no child lookups.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.LayoutIds;

public final class ShimmerPlaceholderBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerPlaceholderBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach false, parent supplies only layout params. The addView below attaches and needs
    // a non-null parent when attachToParent is true.
    final View view = inflater.inflate(LayoutIds.shimmer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ShimmerPlaceholderBinding((LinearLayout) rootView);
  }
}
