/*
 * Binds a row layout that uses the same tvLabel and tvValue ids as ItemAboutRowBinding and adds an
 * ImageView, ivActionIcon, all under a LinearLayout root. inflate produces the tree and hands it
 * to bind. bind resolves the three children in order and throws at the first one that is absent.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * The root and three children are assigned once in the private constructor, which only bind
 * reaches.
 */
public final class ItemAboutRowPremiumBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so no instance can exist with a null child.
   */
  private ItemAboutRowPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionIcon, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  /**
   * Delegates to getTypedRoot, so both return the same LinearLayout.
   */
  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutRowPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutRowPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params fit parent while the row stays detached unless
    // the branch below attaches it.
    View root = inflater.inflate(LayoutIds.item_about_row_premium, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id being searched; the first null leaves the labeled block, so later children are
   * not looked up.
   */
  @NonNull
  public static ItemAboutRowPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so a row missing both the icon and tvLabel reports
      // ivActionIcon.
      id = ViewIds.ivActionIcon;
      ImageView ivActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = ViewIds.tvLabel;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAboutRowPremiumBinding((LinearLayout) rootView, ivActionIcon, tvLabel,
          tvValue);
    }
    // Only a break leads here; getResourceName turns id into the missing view's package:type/name
    // form, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException naming the resource, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
