/*
 * Gives typed access to the item_movie_grid layout: a MaterialCardView root holding a
 * ShapeableImageView poster, a premium ImageView, a FrameLayout lock overlay, a ProgressBar and
 * two TextViews. inflate creates the tree and delegates to bind. Only bind constructs the object,
 * after looking up every child in a fixed order and stopping at the first one missing.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMovieGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as ShapeableImageView, so the layout's ivPoster must be that class or a subclass; a
   * plain ImageView fails the cast in bind.
   */
  @NonNull
  public final ShapeableImageView ivPoster;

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

  private ItemMovieGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull ImageView ivPremium,
      @NonNull FrameLayout lockOverlay, @NonNull ProgressBar pbMovie, @NonNull TextView tvRating,
      @NonNull TextView tvTitle) {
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
  public static ItemMovieGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself; attaching is done by hand below
    // so that the root, not the parent, reaches bind.
    View root = inflater.inflate(LayoutIds.item_movie_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivPoster;
      // findChildViewById searches the root's descendants and skips the root itself.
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

      return new ItemMovieGridBinding((MaterialCardView) rootView, ivPoster, ivPremium, lockOverlay,
          pbMovie, tvRating, tvTitle);
    }
    // Reached only by a break; getResourceName turns the last assigned id into its
    // package:type/entry name and throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing view, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
