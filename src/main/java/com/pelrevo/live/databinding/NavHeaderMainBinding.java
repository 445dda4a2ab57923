/*
 * Gives typed access to a navigation header whose ConstraintLayout root holds a trial badge card,
 * an avatar container, an avatar image, a manage-profiles row and two TextViews. inflate builds
 * the header from its layout and passes it to bind. bind resolves the six children by id in
 * declaration order. The binding exists only if every child is found; otherwise a
 * NullPointerException names the first missing resource.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class NavHeaderMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView badgeHeaderTrial;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final ShapeableImageView ivHeaderAvatar;

  @NonNull
  public final LinearLayout llManageProfiles;

  @NonNull
  public final TextView tvHeaderTrialText;

  @NonNull
  public final TextView tvHeaderUsername;

  private NavHeaderMainBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCardView badgeHeaderTrial,
      @NonNull final FrameLayout flAvatarContainer,
      @NonNull final ShapeableImageView ivHeaderAvatar,
      @NonNull final LinearLayout llManageProfiles, @NonNull final TextView tvHeaderTrialText,
      @NonNull final TextView tvHeaderUsername) {
    this.rootView = rootView;
    this.badgeHeaderTrial = badgeHeaderTrial;
    this.flAvatarContainer = flAvatarContainer;
    this.ivHeaderAvatar = ivHeaderAvatar;
    this.llManageProfiles = llManageProfiles;
    this.tvHeaderTrialText = tvHeaderTrialText;
    this.tvHeaderUsername = tvHeaderUsername;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent is given to the inflater only for layout params, since attach is false. The manual
    // addView that follows needs parent to be non-null when attachToParent is true.
    final View view = inflater.inflate(LayoutIds.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each step sets id before searching and breaks on the first null. The error path below then
    // reports exactly that view, and the remaining lookups never run.
    missingId: {
      id = ViewIds.badgeHeaderTrial;
      final MaterialCardView badgeHeaderTrial = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (badgeHeaderTrial == null) {
        break missingId;
      }

      id = ViewIds.flAvatarContainer;
      final FrameLayout flAvatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = ViewIds.ivHeaderAvatar;
      final ShapeableImageView ivHeaderAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAvatar == null) {
        break missingId;
      }

      id = ViewIds.llManageProfiles;
      final LinearLayout llManageProfiles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llManageProfiles == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderTrialText;
      final TextView tvHeaderTrialText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTrialText == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderUsername;
      final TextView tvHeaderUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderUsername == null) {
        break missingId;
      }

      // Reached only after all six views were found. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's root is a different type.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, badgeHeaderTrial, flAvatarContainer, ivHeaderAvatar, llManageProfiles, tvHeaderTrialText, tvHeaderUsername);
    }
    // Example: if llManageProfiles is missing, id holds the fourth lookup's value, and the message
    // ends with that id's package:type/entry resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
