/*
 * Wraps the layout_notification_icon layout, a FrameLayout root holding a badge TextView and a
 * bell ImageView. inflate builds the tree and defers to bind. bind finds the badge, then the bell,
 * and constructs the binding only when both exist.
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

public final class LayoutNotificationIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final ImageView notificationBell;

  private LayoutNotificationIconBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationBadge, @NonNull ImageView notificationBell) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.notificationBell = notificationBell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens through addView, so bind
    // receives the FrameLayout root.
    View root = inflater.inflate(LayoutIds.layout_notification_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only notificationBadge is reported, because the block exits
      // at the first failure.
      id = ViewIds.notificationBadge;
      TextView notificationBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = ViewIds.notificationBell;
      ImageView notificationBell = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationBell == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException
      // follows the successful lookups.
      return new LayoutNotificationIconBinding((FrameLayout) rootView, notificationBadge,
          notificationBell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException carrying the missing view's resource name and never
    // returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
