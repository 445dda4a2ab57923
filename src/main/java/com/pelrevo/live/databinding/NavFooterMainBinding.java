/*
 * Gives typed access to six footer TextViews held in a LinearLayout root. inflate builds the
 * footer from its layout and hands the view to bind. bind finds each text view by id, one after
 * another, and builds the binding only when all six exist. The first absent view aborts binding
 * with a NullPointerException that carries its resource name, and later lookups are then skipped.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class NavFooterMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFooterAndroidVersion;

  @NonNull
  public final TextView tvFooterDeviceModel;

  @NonNull
  public final TextView tvFooterLastUpdate;

  @NonNull
  public final TextView tvFooterPackageName;

  @NonNull
  public final TextView tvFooterVersionCode;

  @NonNull
  public final TextView tvFooterVersionName;

  private NavFooterMainBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tvFooterAndroidVersion,
      @NonNull final TextView tvFooterDeviceModel, @NonNull final TextView tvFooterLastUpdate,
      @NonNull final TextView tvFooterPackageName, @NonNull final TextView tvFooterVersionCode,
      @NonNull final TextView tvFooterVersionName) {
    this.rootView = rootView;
    this.tvFooterAndroidVersion = tvFooterAndroidVersion;
    this.tvFooterDeviceModel = tvFooterDeviceModel;
    this.tvFooterLastUpdate = tvFooterLastUpdate;
    this.tvFooterPackageName = tvFooterPackageName;
    this.tvFooterVersionCode = tvFooterVersionCode;
    this.tvFooterVersionName = tvFooterVersionName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFooterMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFooterMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach false, parent serves only as the source of layout params for the inflated root.
    // Attaching happens in the next step, which requires a non-null parent whenever attachToParent
    // is true.
    final View view = inflater.inflate(LayoutIds.nav_footer_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static NavFooterMainBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The six lookups follow the field order, and the first null breaks out. The shared id
    // therefore points at the earliest missing view, not at every missing one.
    missingId: {
      id = ViewIds.tvFooterAndroidVersion;
      final TextView tvFooterAndroidVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooterAndroidVersion == null) {
        break missingId;
      }

      id = ViewIds.tvFooterDeviceModel;
      final TextView tvFooterDeviceModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDeviceModel == null) {
        break missingId;
      }

      id = ViewIds.tvFooterLastUpdate;
      final TextView tvFooterLastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLastUpdate == null) {
        break missingId;
      }

      id = ViewIds.tvFooterPackageName;
      final TextView tvFooterPackageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooterPackageName == null) {
        break missingId;
      }

      id = ViewIds.tvFooterVersionCode;
      final TextView tvFooterVersionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooterVersionCode == null) {
        break missingId;
      }

      id = ViewIds.tvFooterVersionName;
      final TextView tvFooterVersionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooterVersionName == null) {
        break missingId;
      }

      // All six lookups succeeded here. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new NavFooterMainBinding((LinearLayout) rootView, tvFooterAndroidVersion,
          tvFooterDeviceModel, tvFooterLastUpdate, tvFooterPackageName, tvFooterVersionCode,
          tvFooterVersionName);
    }
    // Example: if tvFooterLastUpdate is absent, id still holds the value set for the third lookup,
    // and the message ends with that id's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
