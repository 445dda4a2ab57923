/*
 * Binds a layout whose CoordinatorLayout root contains an ImageButton, a MaterialButton, four
 * MaterialCardViews and a TextView, each held in a public final field. An instance comes from
 * inflate, which delegates to bind, or from bind directly. bind finds the seven children in
 * declaration order and either returns a fully populated binding or throws, so no field is ever
 * null.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final MaterialCardView card180d;

  @NonNull
  public final MaterialCardView card30d;

  @NonNull
  public final MaterialCardView card365d;

  @NonNull
  public final MaterialCardView card90d;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only path that creates an instance, and bind calls it only after all
   * seven lookups succeed.
   */
  private ActivityUpgradeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnRestore,
      @NonNull MaterialCardView card180d, @NonNull MaterialCardView card30d,
      @NonNull MaterialCardView card365d, @NonNull MaterialCardView card90d,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRestore = btnRestore;
    this.card180d = card180d;
    this.card30d = card30d;
    this.card365d = card365d;
    this.card90d = card90d;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the id of the first missing child.
    int id;
    missingId: {
      id = ViewIds.btnBack;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnRestore;
      MaterialButton btnRestore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // The four cards are checked in the order shown below. If several are missing, the first in
      // this order is the one reported.
      id = ViewIds.card180d;
      MaterialCardView card180d = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card180d == null) {
        break missingId;
      }

      id = ViewIds.card30d;
      MaterialCardView card30d = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card30d == null) {
        break missingId;
      }

      id = ViewIds.card365d;
      MaterialCardView card365d = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card365d == null) {
        break missingId;
      }

      id = ViewIds.card90d;
      MaterialCardView card90d = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card90d == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // CoordinatorLayout, even when all children were found.
      return new ActivityUpgradeBinding((CoordinatorLayout) rootView, btnBack, btnRestore, card180d,
          card30d, card365d, card90d, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
