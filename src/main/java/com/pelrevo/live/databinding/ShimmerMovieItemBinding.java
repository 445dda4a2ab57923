/*
 * Wraps a movie placeholder whose root is a ShimmerFrameLayout from the Facebook shimmer library.
 * The root is exposed both through getRoot and as shimmerViewContainer. inflate builds it from its
 * layout, and bind checks for null and casts.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerMovieItemBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ShimmerMovieItemBinding(@NonNull final ShimmerFrameLayout rootView,
      @NonNull final ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMovieItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMovieItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done by addView, which requires parent
    // to be non-null when attachToParent is true.
    final View view = inflater.inflate(LayoutIds.shimmer_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ShimmerMovieItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the shimmer container itself, so getRoot and shimmerViewContainer return the
    // same ShimmerFrameLayout. A root of another type fails this cast.
    final ShimmerFrameLayout _rootView = (ShimmerFrameLayout) rootView;

    return new ShimmerMovieItemBinding((ShimmerFrameLayout) rootView, _rootView);
  }
}
