/*
 * Gives typed access to the main toolbar: three image buttons, a nested notification-icon binding,
 * two LinearLayout containers, a title TextView and the Toolbar root, which is also exposed as the
 * toolbar field. inflate builds the toolbar from its layout and passes it to bind. bind resolves
 * the children by id in a fixed order and hands the notification container to
 * LayoutNotificationIconBinding.bind. The binding is constructed only when every lookup succeeds;
 * a missing child aborts with a NullPointerException naming its resource.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ToolbarMainBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton btnHamburger;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * Holds a child view bound by its own binding class, so the views inside it are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final LayoutNotificationIconBinding notificationIconContainer;

  @NonNull
  public final LinearLayout rightIconsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLogoContainer;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarMainBinding(@NonNull final Toolbar rootView,
      @NonNull final ImageButton btnHamburger, @NonNull final ImageButton btnMore,
      @NonNull final ImageButton btnSearch,
      @NonNull final LayoutNotificationIconBinding notificationIconContainer,
      @NonNull final LinearLayout rightIconsContainer, @NonNull final Toolbar toolbar,
      @NonNull final LinearLayout toolbarLogoContainer, @NonNull final TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnHamburger = btnHamburger;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.notificationIconContainer = notificationIconContainer;
    this.rightIconsContainer = rightIconsContainer;
    this.toolbar = toolbar;
    this.toolbarLogoContainer = toolbarLogoContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent only supplies layout params, because attach is false. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    final View view = inflater.inflate(LayoutIds.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in this order and stop at the first null, so id names the earliest missing child
    // when the error path below runs.
    missingId: {
      id = ViewIds.btnHamburger;
      final ImageButton btnHamburger = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHamburger == null) {
        break missingId;
      }

      id = ViewIds.btnMore;
      final ImageButton btnMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = ViewIds.btnSearch;
      final ImageButton btnSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ViewIds.notificationIconContainer;
      // Looked up as a plain View, because its children are resolved by
      // LayoutNotificationIconBinding rather than here.
      final View notificationIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconContainer == null) {
        break missingId;
      }
      // Runs before rightIconsContainer is checked, so any exception from the nested bind
      // propagates directly instead of through the missing-id report below.
      final LayoutNotificationIconBinding binding_notificationIconContainer = LayoutNotificationIconBinding.bind(notificationIconContainer);

      id = ViewIds.rightIconsContainer;
      final LinearLayout rightIconsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightIconsContainer == null) {
        break missingId;
      }

      // The root doubles as the toolbar field. This cast does not change id, so it has no effect
      // on which view a later failure reports.
      final Toolbar _rootView = (Toolbar) rootView;

      id = ViewIds.toolbarLogoContainer;
      final LinearLayout toolbarLogoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbarTitle;
      final TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Root and toolbar are passed as the same Toolbar object, so getRoot and the toolbar field
      // refer to one view.
      return new ToolbarMainBinding((Toolbar) rootView, btnHamburger, btnMore, btnSearch, binding_notificationIconContainer, rightIconsContainer, _rootView, toolbarLogoContainer, toolbarTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
