/*
 * Binds a layout whose root is a MaterialCardView holding two MaterialButtons, exposed as public
 * final fields. Both inflate overloads produce the view tree and call bind. bind looks up btnLater
 * first and btnUpgradeNow second, and the binding exists only when both are found, so callers
 * never receive a partly filled instance.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogPremiumLockBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnUpgradeNow;

  private DialogPremiumLockBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnLater, @NonNull MaterialButton btnUpgradeNow) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUpgradeNow = btnUpgradeNow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the card root, but attaching is left to the explicit
    // addView below, so the return value is always the inflated root.
    View root = inflater.inflate(LayoutIds.dialog_premium_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: with both buttons missing, the break happens at btnLater
      // and the message names only that id.
      id = ViewIds.btnLater;
      MaterialButton btnLater = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = ViewIds.btnUpgradeNow;
      MaterialButton btnUpgradeNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      return new DialogPremiumLockBinding((MaterialCardView) rootView, btnLater, btnUpgradeNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
