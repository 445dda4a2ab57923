/*
 * Binds the settings layout. inflate builds a NestedScrollView tree and hands it to bind. bind
 * finds thirteen children by id (eight LinearLayouts, one SwitchMaterial and four TextViews) and
 * stores them in final fields. The views are checked in declaration order, and bind throws at the
 * first one that is missing, so a returned binding has every field set. The root is kept
 * separately and is reached through getRoot or getTypedRoot.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * All thirteen child fields and the root are assigned once in the private constructor, so one
 * instance always points at the same views.
 */
public final class FragmentSettingsBinding {
  /**
   * Private, and exposed only through getRoot and getTypedRoot, which return this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The btn fields are typed LinearLayout rather than a button class, so only LinearLayout and
   * View methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnAccountDetails;

  @NonNull
  public final LinearLayout btnClearCache;

  @NonNull
  public final LinearLayout btnContactUs;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnSubscription;

  @NonNull
  public final LinearLayout btnTerms;

  @NonNull
  public final LinearLayout btnVideoQuality;

  @NonNull
  public final SwitchMaterial switchAutoplay;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCurrentQuality;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Private, so an instance exists only after bind has found all thirteen children.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnAbout, @NonNull LinearLayout btnAccountDetails,
      @NonNull LinearLayout btnClearCache, @NonNull LinearLayout btnContactUs,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnSubscription,
      @NonNull LinearLayout btnTerms, @NonNull LinearLayout btnVideoQuality,
      @NonNull SwitchMaterial switchAutoplay, @NonNull TextView tvAppVersion, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCurrentQuality, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAccountDetails = btnAccountDetails;
    this.btnClearCache = btnClearCache;
    this.btnContactUs = btnContactUs;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscription = btnSubscription;
    this.btnTerms = btnTerms;
    this.btnVideoQuality = btnVideoQuality;
    this.switchAutoplay = switchAutoplay;
    this.tvAppVersion = tvAppVersion;
    this.tvCacheSize = tvCacheSize;
    this.tvCurrentQuality = tvCurrentQuality;
    this.tvSignOut = tvSignOut;
  }

  /**
   * Delegates to getTypedRoot, so the View and the NestedScrollView returned are one object.
   */
  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  /**
   * Keeps the NestedScrollView type for callers that need its scroll methods.
   */
  @NonNull
  public NestedScrollView getTypedRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params be made for parent without adding the view; any
    // attach happens in the branch below.
    View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * Searches the children one by one in a fixed order, keeping the current id in id; a null result
   * leaves the labeled block, and no later child is searched.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.btnAbout;
      // A view found under this id with another type makes the cast throw ClassCastException; a
      // null passes the cast and is handled by the check.
      LinearLayout btnAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = ViewIds.btnAccountDetails;
      LinearLayout btnAccountDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDetails == null) {
        break missingId;
      }

      id = ViewIds.btnClearCache;
      LinearLayout btnClearCache = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = ViewIds.btnContactUs;
      LinearLayout btnContactUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = ViewIds.btnPrivacyPolicy;
      LinearLayout btnPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds.btnSubscription;
      LinearLayout btnSubscription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = ViewIds.btnTerms;
      LinearLayout btnTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = ViewIds.btnVideoQuality;
      LinearLayout btnVideoQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoQuality == null) {
        break missingId;
      }

      // Example: if switchAutoplay is absent, the block is left with id equal to
      // ViewIds.switchAutoplay, and tvAppVersion and the three TextViews after it are never
      // searched.
      id = ViewIds.switchAutoplay;
      SwitchMaterial switchAutoplay = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchAutoplay == null) {
        break missingId;
      }

      // tvAppVersion has no ViewIds entry, so its number is the one aapt gives it.
      id = com.pelrevo.live.R.id.tvAppVersion;
      // This lookup and its failure path match the ViewIds lookups, so a missing tvAppVersion is
      // reported by name like any other view.
      TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = ViewIds.tvCacheSize;
      TextView tvCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = ViewIds.tvCurrentQuality;
      TextView tvCurrentQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQuality == null) {
        break missingId;
      }

      id = ViewIds.tvSignOut;
      TextView tvSignOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a NestedScrollView.
      return new FragmentSettingsBinding((NestedScrollView) rootView, btnAbout, btnAccountDetails,
          btnClearCache, btnContactUs, btnPrivacyPolicy, btnSubscription, btnTerms,
          btnVideoQuality, switchAutoplay, tvAppVersion, tvCacheSize, tvCurrentQuality, tvSignOut);
    }
    // Only a break leads here, so id is the missing view's id; getResourceName gives its
    // package:type/name form, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with its name appended, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
