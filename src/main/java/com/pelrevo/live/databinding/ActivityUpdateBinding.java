/*
 * Binds a layout whose LinearLayout root holds two MaterialButtons and two TextViews, each exposed
 * as a final field. Both inflate overloads end in bind. bind looks up the four children by id in a
 * fixed order and builds the binding only when all are present. Otherwise it fails with the
 * resource name of the first id it did not find.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final TextView tvUpdateMessage;

  @NonNull
  public final TextView tvUpdateTitle;

  private ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSkip,
      @NonNull MaterialButton btnUpdate, @NonNull TextView tvUpdateMessage,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnUpdate = btnUpdate;
    this.tvUpdateMessage = tvUpdateMessage;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the error message after the block reports it.
    int id;
    missingId: {
      id = ViewIds.btnSkip;
      MaterialButton btnSkip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        // A break skips the remaining lookups and the constructor. Example: if btnSkip is found
        // but btnUpdate is not, id equals ViewIds.btnUpdate at the break, so the message names
        // that resource.
        break missingId;
      }

      id = ViewIds.btnUpdate;
      MaterialButton btnUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = ViewIds.tvUpdateMessage;
      TextView tvUpdateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = ViewIds.tvUpdateTitle;
      TextView tvUpdateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      return new ActivityUpdateBinding((LinearLayout) rootView, btnSkip, btnUpdate, tvUpdateMessage,
          tvUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
