/*
 * Holds typed references to the views of the about-screen layout so code can reach them without
 * repeated lookups. inflate builds the layout and passes its root to bind. bind looks up every
 * required child by id in a fixed order and wraps each row view in its own row binding. Only after
 * all are found does it call the private constructor. The first absent child stops the lookup and
 * the method throws with that view's resource name, so a binding is never built with a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAboutBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind casts the view it is given
   * to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The four card fields are direct view references; each id must resolve to a MaterialCardView,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardAppInfo;

  @NonNull
  public final MaterialCardView cardDeveloper;

  @NonNull
  public final MaterialCardView cardDeviceInfo;

  @NonNull
  public final MaterialCardView cardUpdateCenter;

  /**
   * ivAppLogo, layoutCopyright and mainContent are also direct references, final and set once in
   * the constructor, so they keep pointing at the views found at bind time.
   */
  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout layoutCopyright;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * From here through rowWebsite, each field is a nested binding over one row view rather than the
   * view itself, so the row's inner views are reached through it.
   */
  @NonNull
  public final ItemAboutRowPremiumBinding rowAndroidVersion;

  @NonNull
  public final ItemAboutRowPremiumBinding rowApiLevel;

  @NonNull
  public final ItemAboutRowPremiumBinding rowAppName;

  @NonNull
  public final ItemAboutRowPremiumBinding rowBuild;

  @NonNull
  public final ItemAboutRowPremiumBinding rowCheckUpdates;

  @NonNull
  public final ItemAboutRowPremiumBinding rowCpu;

  @NonNull
  public final ItemAboutRowPremiumBinding rowCurrentBuild;

  @NonNull
  public final ItemAboutRowPremiumBinding rowCurrentVersion;

  @NonNull
  public final ItemAboutRowPremiumBinding rowDevName;

  @NonNull
  public final ItemAboutRowPremiumBinding rowEmail;

  @NonNull
  public final ItemAboutRowPremiumBinding rowLastChecked;

  @NonNull
  public final ItemAboutRowPremiumBinding rowLatestVersion;

  @NonNull
  public final ItemAboutRowPremiumBinding rowManufacturer;

  @NonNull
  public final ItemAboutRowPremiumBinding rowModel;

  @NonNull
  public final ItemAboutRowPremiumBinding rowPackage;

  @NonNull
  public final ItemAboutRowPremiumBinding rowReleaseNotes;

  @NonNull
  public final ItemAboutRowPremiumBinding rowResolution;

  @NonNull
  public final ItemAboutRowPremiumBinding rowUpdateDate;

  @NonNull
  public final ItemAboutRowPremiumBinding rowUpdateStatus;

  @NonNull
  public final ItemAboutRowPremiumBinding rowVersion;

  @NonNull
  public final ItemAboutRowPremiumBinding rowWebsite;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHeaderVersion;

  /**
   * Private: the only caller is bind, after every lookup has succeeded, so each argument is
   * non-null here.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cardAppInfo, @NonNull MaterialCardView cardDeveloper,
      @NonNull MaterialCardView cardDeviceInfo, @NonNull MaterialCardView cardUpdateCenter,
      @NonNull ImageView ivAppLogo, @NonNull LinearLayout layoutCopyright,
      @NonNull LinearLayout mainContent, @NonNull ItemAboutRowPremiumBinding rowAndroidVersion,
      @NonNull ItemAboutRowPremiumBinding rowApiLevel,
      @NonNull ItemAboutRowPremiumBinding rowAppName, @NonNull ItemAboutRowPremiumBinding rowBuild,
      @NonNull ItemAboutRowPremiumBinding rowCheckUpdates,
      @NonNull ItemAboutRowPremiumBinding rowCpu,
      @NonNull ItemAboutRowPremiumBinding rowCurrentBuild,
      @NonNull ItemAboutRowPremiumBinding rowCurrentVersion,
      @NonNull ItemAboutRowPremiumBinding rowDevName, @NonNull ItemAboutRowPremiumBinding rowEmail,
      @NonNull ItemAboutRowPremiumBinding rowLastChecked,
      @NonNull ItemAboutRowPremiumBinding rowLatestVersion,
      @NonNull ItemAboutRowPremiumBinding rowManufacturer,
      @NonNull ItemAboutRowPremiumBinding rowModel, @NonNull ItemAboutRowPremiumBinding rowPackage,
      @NonNull ItemAboutRowPremiumBinding rowReleaseNotes,
      @NonNull ItemAboutRowPremiumBinding rowResolution,
      @NonNull ItemAboutRowPremiumBinding rowUpdateDate,
      @NonNull ItemAboutRowPremiumBinding rowUpdateStatus,
      @NonNull ItemAboutRowPremiumBinding rowVersion, @NonNull ItemAboutRowPremiumBinding rowWebsite,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvHeaderVersion) {
    this.rootView = rootView;
    this.cardAppInfo = cardAppInfo;
    this.cardDeveloper = cardDeveloper;
    this.cardDeviceInfo = cardDeviceInfo;
    this.cardUpdateCenter = cardUpdateCenter;
    this.ivAppLogo = ivAppLogo;
    this.layoutCopyright = layoutCopyright;
    this.mainContent = mainContent;
    this.rowAndroidVersion = rowAndroidVersion;
    this.rowApiLevel = rowApiLevel;
    this.rowAppName = rowAppName;
    this.rowBuild = rowBuild;
    this.rowCheckUpdates = rowCheckUpdates;
    this.rowCpu = rowCpu;
    this.rowCurrentBuild = rowCurrentBuild;
    this.rowCurrentVersion = rowCurrentVersion;
    this.rowDevName = rowDevName;
    this.rowEmail = rowEmail;
    this.rowLastChecked = rowLastChecked;
    this.rowLatestVersion = rowLatestVersion;
    this.rowManufacturer = rowManufacturer;
    this.rowModel = rowModel;
    this.rowPackage = rowPackage;
    this.rowReleaseNotes = rowReleaseNotes;
    this.rowResolution = rowResolution;
    this.rowUpdateDate = rowUpdateDate;
    this.rowUpdateStatus = rowUpdateStatus;
    this.rowVersion = rowVersion;
    this.rowWebsite = rowWebsite;
    this.toolbar = toolbar;
    this.tvHeaderVersion = tvHeaderVersion;
  }

  /**
   * Returns the same root view on each call; this is the view to hand to setContentView or to
   * return from a fragment.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand. Passing the parent still lets
    // the inflater build LayoutParams for the root.
    View root = inflater.inflate(LayoutIds.activity_about, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails it still holds that id, which
    // the error message after the block uses.
    int id;
    // Labeled block: any failed lookup breaks past the return, straight to the throw below.
    // Execution cannot fall off the end, because the block ends in a return.
    missingId: {
      id = ViewIds.cardAppInfo;
      // findChildViewById searches the descendants of rootView, not rootView itself. The cast
      // fails with a ClassCastException if the id belongs to a view of another type.
      MaterialCardView cardAppInfo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAppInfo == null) {
        break missingId;
      }

      id = ViewIds.cardDeveloper;
      MaterialCardView cardDeveloper = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDeveloper == null) {
        break missingId;
      }

      id = ViewIds.cardDeviceInfo;
      MaterialCardView cardDeviceInfo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceInfo == null) {
        break missingId;
      }

      id = ViewIds.cardUpdateCenter;
      MaterialCardView cardUpdateCenter = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateCenter == null) {
        break missingId;
      }

      id = ViewIds.ivAppLogo;
      ImageView ivAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = ViewIds.layoutCopyright;
      LinearLayout layoutCopyright = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyright == null) {
        break missingId;
      }

      id = ViewIds.mainContent;
      // mainContent is required like every other view here. No view is optional, so any variant of
      // the layout must contain all of them.
      LinearLayout mainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.rowAndroidVersion;
      // Row lookups keep the plain View type. The row binding is created from it only after the
      // null check, so bind never receives null.
      View rowAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowAndroidVersion == null) {
        break missingId;
      }
      // The row's inner views are resolved by ItemAboutRowPremiumBinding.bind on this row view,
      // not on rootView. Because all 21 rows use the same binding class, this scoping keeps their
      // identical inner ids apart.
      ItemAboutRowPremiumBinding binding_rowAndroidVersion = ItemAboutRowPremiumBinding.bind(rowAndroidVersion);

      id = ViewIds.rowApiLevel;
      View rowApiLevel = ViewBindings.findChildViewById(rootView, id);
      if (rowApiLevel == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowApiLevel = ItemAboutRowPremiumBinding.bind(rowApiLevel);

      id = ViewIds.rowAppName;
      View rowAppName = ViewBindings.findChildViewById(rootView, id);
      if (rowAppName == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowAppName = ItemAboutRowPremiumBinding.bind(rowAppName);

      id = ViewIds.rowBuild;
      View rowBuild = ViewBindings.findChildViewById(rootView, id);
      if (rowBuild == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowBuild = ItemAboutRowPremiumBinding.bind(rowBuild);

      id = ViewIds.rowCheckUpdates;
      View rowCheckUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckUpdates == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowCheckUpdates = ItemAboutRowPremiumBinding.bind(rowCheckUpdates);

      id = ViewIds.rowCpu;
      View rowCpu = ViewBindings.findChildViewById(rootView, id);
      if (rowCpu == null) {
        break missingId;
      }
      // Example: if the layout has no view with id rowCpu, id now holds ViewIds.rowCpu and the
      // break skips all later lookups. The exception then names rowCpu's resource, a name ending
      // in id/rowCpu.
      ItemAboutRowPremiumBinding binding_rowCpu = ItemAboutRowPremiumBinding.bind(rowCpu);

      id = ViewIds.rowCurrentBuild;
      View rowCurrentBuild = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentBuild == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowCurrentBuild = ItemAboutRowPremiumBinding.bind(rowCurrentBuild);

      id = ViewIds.rowCurrentVersion;
      View rowCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentVersion == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowCurrentVersion = ItemAboutRowPremiumBinding.bind(rowCurrentVersion);

      id = ViewIds.rowDevName;
      View rowDevName = ViewBindings.findChildViewById(rootView, id);
      if (rowDevName == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowDevName = ItemAboutRowPremiumBinding.bind(rowDevName);

      id = ViewIds.rowEmail;
      View rowEmail = ViewBindings.findChildViewById(rootView, id);
      if (rowEmail == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowEmail = ItemAboutRowPremiumBinding.bind(rowEmail);

      id = ViewIds.rowLastChecked;
      View rowLastChecked = ViewBindings.findChildViewById(rootView, id);
      if (rowLastChecked == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowLastChecked = ItemAboutRowPremiumBinding.bind(rowLastChecked);

      id = ViewIds.rowLatestVersion;
      View rowLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowLatestVersion == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowLatestVersion = ItemAboutRowPremiumBinding.bind(rowLatestVersion);

      id = ViewIds.rowManufacturer;
      View rowManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (rowManufacturer == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowManufacturer = ItemAboutRowPremiumBinding.bind(rowManufacturer);

      id = ViewIds.rowModel;
      View rowModel = ViewBindings.findChildViewById(rootView, id);
      if (rowModel == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowModel = ItemAboutRowPremiumBinding.bind(rowModel);

      id = ViewIds.rowPackage;
      View rowPackage = ViewBindings.findChildViewById(rootView, id);
      if (rowPackage == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowPackage = ItemAboutRowPremiumBinding.bind(rowPackage);

      id = ViewIds.rowReleaseNotes;
      View rowReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (rowReleaseNotes == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowReleaseNotes = ItemAboutRowPremiumBinding.bind(rowReleaseNotes);

      // Order matters for reporting: when several ids are missing, the one that comes first in
      // this sequence is named.
      id = ViewIds.rowResolution;
      View rowResolution = ViewBindings.findChildViewById(rootView, id);
      if (rowResolution == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowResolution = ItemAboutRowPremiumBinding.bind(rowResolution);

      id = ViewIds.rowUpdateDate;
      View rowUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (rowUpdateDate == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowUpdateDate = ItemAboutRowPremiumBinding.bind(rowUpdateDate);

      id = ViewIds.rowUpdateStatus;
      View rowUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowUpdateStatus == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowUpdateStatus = ItemAboutRowPremiumBinding.bind(rowUpdateStatus);

      id = ViewIds.rowVersion;
      View rowVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowVersion == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowVersion = ItemAboutRowPremiumBinding.bind(rowVersion);

      id = ViewIds.rowWebsite;
      View rowWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rowWebsite == null) {
        break missingId;
      }
      ItemAboutRowPremiumBinding binding_rowWebsite = ItemAboutRowPremiumBinding.bind(rowWebsite);

      // The lookups after the rows go back to direct casts. A wrong widget type under either id
      // throws a ClassCastException rather than the missing-view error.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderVersion;
      TextView tvHeaderVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderVersion == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The root cast assumes the inflated layout's
      // top view is a CoordinatorLayout.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, cardAppInfo, cardDeveloper,
          cardDeviceInfo, cardUpdateCenter, ivAppLogo, layoutCopyright, mainContent,
          binding_rowAndroidVersion, binding_rowApiLevel, binding_rowAppName, binding_rowBuild,
          binding_rowCheckUpdates, binding_rowCpu, binding_rowCurrentBuild, binding_rowCurrentVersion,
          binding_rowDevName, binding_rowEmail, binding_rowLastChecked, binding_rowLatestVersion,
          binding_rowManufacturer, binding_rowModel, binding_rowPackage, binding_rowReleaseNotes,
          binding_rowResolution, binding_rowUpdateDate, binding_rowUpdateStatus, binding_rowVersion,
          binding_rowWebsite, toolbar, tvHeaderVersion);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never have to null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
