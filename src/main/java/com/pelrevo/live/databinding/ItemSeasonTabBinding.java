/*
 * Holds the views of the item_season_tab layout: a MaterialCardView root, exposed again as
 * cardSeason, plus two ImageViews and two TextViews. Both inflate paths end in bind, which casts
 * the root and then looks up the four children in order. It throws NullPointerException with the
 * resource name of the first child that is missing.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class ItemSeasonTabBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, assigned from the one cast in bind.
   */
  @NonNull
  public final MaterialCardView cardSeason;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEpisodeCount;

  @NonNull
  public final TextView tvSeasonName;

  private ItemSeasonTabBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardSeason, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull TextView tvEpisodeCount, @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.cardSeason = cardSeason;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvSeasonName = tvSeasonName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; the three-argument form
    // applies them when it is given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_season_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a card fails with ClassCastException before any ID
      // is checked.
      MaterialCardView cardSeason = (MaterialCardView) rootView;

      // Worked case: if ivArrow and ivIcon exist but tvEpisodeCount does not, id last holds
      // ViewIds.tvEpisodeCount when the break fires, and that entry name appears in the message.
      id = ViewIds.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvEpisodeCount;
      TextView tvEpisodeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCount == null) {
        break missingId;
      }

      id = ViewIds.tvSeasonName;
      TextView tvSeasonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      return new ItemSeasonTabBinding((MaterialCardView) rootView, cardSeason, ivArrow, ivIcon,
          tvEpisodeCount, tvSeasonName);
    }
    // Only reachable through a break, after the failing step has already assigned id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
