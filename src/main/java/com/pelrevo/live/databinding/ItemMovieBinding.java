/*
 * Wraps the item_movie layout, a MaterialCardView root with six required child views, in typed
 * public fields. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * every child by ID before the private constructor runs, so an instance exists only when all six
 * were found.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final FrameLayout lockOverlay;

  @NonNull
  public final ProgressBar pbMovie;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  private ItemMovieBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPoster,
      @NonNull ImageView ivPremium, @NonNull FrameLayout lockOverlay,
      @NonNull ProgressBar pbMovie, @NonNull TextView tvRating, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.ivPremium = ivPremium;
    this.lockOverlay = lockOverlay;
    this.pbMovie = pbMovie;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachToRoot stays false so that inflate
    // returns the inflated root rather than the parent; bind needs that root, not the parent.
    View root = inflater.inflate(LayoutIds.item_movie, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first absent view's
    // ID; with ivPoster and ivPremium present but lockOverlay missing, the exception names
    // lockOverlay.
    missingId: {
      id = ViewIds.ivPoster;
      ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = ViewIds.ivPremium;
      ImageView ivPremium = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = ViewIds.lockOverlay;
      FrameLayout lockOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = ViewIds.pbMovie;
      ProgressBar pbMovie = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbMovie == null) {
        break missingId;
      }

      id = ViewIds.tvRating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ItemMovieBinding((MaterialCardView) rootView, ivPoster, ivPremium, lockOverlay,
          pbMovie, tvRating, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
