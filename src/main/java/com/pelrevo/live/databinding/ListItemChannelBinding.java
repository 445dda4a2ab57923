/*
 * Gives typed access to the views of a channel list item: a card root, a favorite button, a logo,
 * a name text, a lock overlay and three text labels. inflate builds the view tree from the channel
 * layout and passes it to bind. bind looks up each child by id in a fixed order and constructs the
 * binding only after all seven lookups succeed. A missing child stops binding with a
 * NullPointerException that names that child's resource.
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
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemChannelBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ShapeableImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final FrameLayout lockOverlay;

  @NonNull
  public final TextView tvLiveBadge;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvVipBadge;

  private ListItemChannelBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView btnFavorite, @NonNull final ShapeableImageView channelLogo,
      @NonNull final TextView channelName, @NonNull final FrameLayout lockOverlay,
      @NonNull final TextView tvLiveBadge, @NonNull final TextView tvQuality,
      @NonNull final TextView tvVipBadge) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.lockOverlay = lockOverlay;
    this.tvLiveBadge = tvLiveBadge;
    this.tvQuality = tvQuality;
    this.tvVipBadge = tvVipBadge;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChannelBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChannelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater uses parent only to derive layout params, because attach is false here. The
    // explicit addView below does the attaching, so parent must not be null when attachToParent is
    // true.
    final View view = inflater.inflate(LayoutIds.list_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ListItemChannelBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run top to bottom and stop at the first null, so after a break id names the earliest
    // missing child, even when later ones are also absent.
    missingId: {
      id = ViewIds.btnFavorite;
      final ImageView btnFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = ViewIds.channelLogo;
      final ShapeableImageView channelLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = ViewIds.channelName;
      final TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = ViewIds.lockOverlay;
      final FrameLayout lockOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = ViewIds.tvLiveBadge;
      final TextView tvLiveBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBadge == null) {
        break missingId;
      }

      id = ViewIds.tvQuality;
      final TextView tvQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = ViewIds.tvVipBadge;
      final TextView tvVipBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipBadge == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root itself must be a MaterialCardView,
      // or this cast throws ClassCastException.
      return new ListItemChannelBinding((MaterialCardView) rootView, btnFavorite, channelLogo, channelName, lockOverlay, tvLiveBadge, tvQuality, tvVipBadge);
    }
    // Converts the numeric id to its package:type/entry resource name, so the message identifies
    // which view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
