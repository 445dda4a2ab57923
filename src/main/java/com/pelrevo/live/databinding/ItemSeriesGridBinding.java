/*
 * Maps the item_series_grid layout onto typed fields: a MaterialCardView root, a
 * ShapeableImageView poster, a premium ImageView, a FrameLayout lock overlay and rating and title
 * TextViews, with no progress bar. bind does every lookup before it constructs the binding, so a
 * returned instance has all five children non-null.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSeriesGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Must be a ShapeableImageView in the layout; a plain ImageView under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final FrameLayout lockOverlay;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers get instances only from bind or inflate, which check every view first.
   */
  private ItemSeriesGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull ImageView ivPremium,
      @NonNull FrameLayout lockOverlay, @NonNull TextView tvRating, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.ivPremium = ivPremium;
    this.lockOverlay = lockOverlay;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the series card and not the parent; bind
    // depends on receiving the card.
    View root = inflater.inflate(LayoutIds.item_series_grid, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesGridBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break to the shared error path below, with id
    // still set to the ID it could not find.
    missingId: {
      id = ViewIds.ivPoster;
      ShapeableImageView ivPoster = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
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

      // The root cast comes last, after all five children have been found.
      return new ItemSeriesGridBinding((MaterialCardView) rootView, ivPoster, ivPremium, lockOverlay,
          tvRating, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
