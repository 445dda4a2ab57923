/*
 * Binds the profile layout by inflating it or taking an already inflated root, looking up ten
 * child views by id, and holding them in final fields beside the ScrollView root. Both inflate
 * overloads end in bind, so every instance is built by bind. bind either finds every required view
 * or throws before any object exists. Callers keep the returned object for as long as the view
 * lives and read widgets straight from its public fields instead of searching the tree again.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is set once in the constructor and never changes, so one instance always refers to
 * the same views.
 */
public final class FragmentProfileBinding {
  /**
   * Private, so the root is reached only through getRoot or getTypedRoot; it is the very view bind
   * received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView badgeTrial;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final MaterialCardView cardPremium;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPremiumStatus;

  @NonNull
  public final TextView tvTrialText;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all ten
   * lookups returned non-null views.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView badgeTrial,
      @NonNull MaterialButton btnUpgrade, @NonNull MaterialCardView cardPremium,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvDevices, @NonNull TextView tvEmail,
      @NonNull TextView tvExpiry, @NonNull TextView tvPremiumStatus, @NonNull TextView tvTrialText,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.badgeTrial = badgeTrial;
    this.btnUpgrade = btnUpgrade;
    this.cardPremium = cardPremium;
    this.ivAvatar = ivAvatar;
    this.tvDevices = tvDevices;
    this.tvEmail = tvEmail;
    this.tvExpiry = tvExpiry;
    this.tvPremiumStatus = tvPremiumStatus;
    this.tvTrialText = tvTrialText;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root as a plain View; it delegates to getTypedRoot, so both methods return the
   * same object.
   */
  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  /**
   * Keeps the ScrollView type so callers can use scrolling methods without a cast.
   */
  @NonNull
  public ScrollView getTypedRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; attaching is done by hand just below.
    View root = inflater.inflate(LayoutIds.fragment_profile, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes from bind with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order while id holds the id being searched; the
   * labeled block is left at the first null, so later views are never searched.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.badgeTrial;
      // A non-null view of another type makes this cast throw ClassCastException; a null result
      // passes the cast and is caught by the check below.
      MaterialCardView badgeTrial = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTrial == null) {
        break missingId;
      }

      // Example: if btnUpgrade is absent, id still holds ViewIds.btnUpgrade when the block is
      // left, so the error names that view and the remaining eight lookups are skipped.
      id = ViewIds.btnUpgrade;
      MaterialButton btnUpgrade = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = ViewIds.cardPremium;
      MaterialCardView cardPremium = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPremium == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tvDevices;
      TextView tvDevices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }

      id = ViewIds.tvEmail;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ViewIds.tvExpiry;
      TextView tvExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumStatus;
      TextView tvPremiumStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumStatus == null) {
        break missingId;
      }

      id = ViewIds.tvTrialText;
      TextView tvTrialText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrialText == null) {
        break missingId;
      }

      id = ViewIds.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ScrollView.
      return new FragmentProfileBinding((ScrollView) rootView, badgeTrial, btnUpgrade, cardPremium,
          ivAvatar, tvDevices, tvEmail, tvExpiry, tvPremiumStatus, tvTrialText, tvUsername);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // the package:type/name form, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up here as a NullPointerException carrying its resource name, never as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
