/*
 * Exposes the item_series_large layout: a MaterialCardView root with poster and premium
 * ImageViews, a FrameLayout lock overlay and rating and title TextViews, each under an ID ending
 * in Large. inflate delegates to bind. bind is the only caller of the private constructor, and it
 * calls it only after all five lookups have returned non-null views.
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

public final class ItemSeriesLargeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Plain ImageView, so the layout may use any ImageView subclass here.
   */
  @NonNull
  public final ImageView ivPosterLarge;

  @NonNull
  public final ImageView ivPremiumLarge;

  @NonNull
  public final FrameLayout lockOverlayLarge;

  @NonNull
  public final TextView tvRatingLarge;

  @NonNull
  public final TextView tvTitleLarge;

  private ItemSeriesLargeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivPosterLarge, @NonNull ImageView ivPremiumLarge,
      @NonNull FrameLayout lockOverlayLarge, @NonNull TextView tvRatingLarge,
      @NonNull TextView tvTitleLarge) {
    this.rootView = rootView;
    this.ivPosterLarge = ivPosterLarge;
    this.ivPremiumLarge = ivPremiumLarge;
    this.lockOverlayLarge = lockOverlayLarge;
    this.tvRatingLarge = tvRatingLarge;
    this.tvTitleLarge = tvTitleLarge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached card without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the card, not the parent, is what gets bound.
    View root = inflater.inflate(LayoutIds.item_series_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields; the first null breaks out and leaves id on
      // that view's ID for the message below.
      id = ViewIds.ivPosterLarge;
      ImageView ivPosterLarge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLarge == null) {
        break missingId;
      }

      id = ViewIds.ivPremiumLarge;
      ImageView ivPremiumLarge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumLarge == null) {
        break missingId;
      }

      id = ViewIds.lockOverlayLarge;
      FrameLayout lockOverlayLarge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayLarge == null) {
        break missingId;
      }

      id = ViewIds.tvRatingLarge;
      TextView tvRatingLarge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLarge == null) {
        break missingId;
      }

      id = ViewIds.tvTitleLarge;
      TextView tvTitleLarge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLarge == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here throws ClassCastException if
      // the layout's root is not a MaterialCardView.
      return new ItemSeriesLargeBinding((MaterialCardView) rootView, ivPosterLarge, ivPremiumLarge,
          lockOverlayLarge, tvRatingLarge, tvTitleLarge);
    }
    // getResourceName converts the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
