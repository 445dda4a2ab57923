/*
 * Binds the subscribe layout. inflate builds a NestedScrollView tree and hands it to bind. bind
 * finds eleven children (four MaterialButtons, four MaterialCardViews, an ImageView and two
 * TextViews) and stores them in final fields. The buttons and cards share four name suffixes but
 * are each looked up separately, so losing any one of them, button or card, makes bind fail. bind
 * throws at the first absent view, so callers never see a partly filled binding.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Each field is set once by the private constructor, so an instance keeps pointing at the views it
 * was bound to.
 */
public final class FragmentSubscribeBinding {
  /**
   * Private; getRoot and getTypedRoot both return this object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four button fields and four card fields are independent references; nothing here links a
   * button to its card beyond the name.
   */
  @NonNull
  public final MaterialButton btnSubscribe3Months;

  @NonNull
  public final MaterialButton btnSubscribe6Months;

  @NonNull
  public final MaterialButton btnSubscribeMonthly;

  @NonNull
  public final MaterialButton btnSubscribeYearly;

  @NonNull
  public final MaterialCardView card3Months;

  @NonNull
  public final MaterialCardView card6Months;

  @NonNull
  public final MaterialCardView cardMonthly;

  @NonNull
  public final MaterialCardView cardYearly;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvSubscribeTitle;

  /**
   * Private, so bind, which calls it only after every lookup succeeded, is the only source of
   * instances.
   */
  private FragmentSubscribeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubscribe3Months, @NonNull MaterialButton btnSubscribe6Months,
      @NonNull MaterialButton btnSubscribeMonthly, @NonNull MaterialButton btnSubscribeYearly,
      @NonNull MaterialCardView card3Months, @NonNull MaterialCardView card6Months,
      @NonNull MaterialCardView cardMonthly, @NonNull MaterialCardView cardYearly,
      @NonNull ImageView ivCrown, @NonNull TextView tvBenefits, @NonNull TextView tvSubscribeTitle) {
    this.rootView = rootView;
    this.btnSubscribe3Months = btnSubscribe3Months;
    this.btnSubscribe6Months = btnSubscribe6Months;
    this.btnSubscribeMonthly = btnSubscribeMonthly;
    this.btnSubscribeYearly = btnSubscribeYearly;
    this.card3Months = card3Months;
    this.card6Months = card6Months;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.ivCrown = ivCrown;
    this.tvBenefits = tvBenefits;
    this.tvSubscribeTitle = tvSubscribeTitle;
  }

  /**
   * Delegates to getTypedRoot, so both methods return the same root.
   */
  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  /**
   * Gives the root with its NestedScrollView type, sparing callers a cast.
   */
  @NonNull
  public NestedScrollView getTypedRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // the view.
    View root = inflater.inflate(LayoutIds.fragment_subscribe, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Looks up the eleven children in a fixed order with id holding the current one; the first null
   * breaks out of the labeled block before any later lookup.
   */
  @NonNull
  public static FragmentSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The four buttons are checked first, then the four cards, then the image and texts; this
      // order decides which missing view gets reported when several are absent.
      id = ViewIds.btnSubscribe3Months;
      MaterialButton btnSubscribe3Months = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe3Months == null) {
        break missingId;
      }

      id = ViewIds.btnSubscribe6Months;
      MaterialButton btnSubscribe6Months = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe6Months == null) {
        break missingId;
      }

      id = ViewIds.btnSubscribeMonthly;
      MaterialButton btnSubscribeMonthly = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeMonthly == null) {
        break missingId;
      }

      id = ViewIds.btnSubscribeYearly;
      MaterialButton btnSubscribeYearly = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeYearly == null) {
        break missingId;
      }

      // Example: if card3Months and cardYearly are both absent, the block is left at card3Months
      // with id equal to ViewIds.card3Months, so only that one is named in the error.
      id = ViewIds.card3Months;
      MaterialCardView card3Months = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card3Months == null) {
        break missingId;
      }

      id = ViewIds.card6Months;
      MaterialCardView card6Months = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card6Months == null) {
        break missingId;
      }

      id = ViewIds.cardMonthly;
      MaterialCardView cardMonthly = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly == null) {
        break missingId;
      }

      id = ViewIds.cardYearly;
      MaterialCardView cardYearly = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardYearly == null) {
        break missingId;
      }

      id = ViewIds.ivCrown;
      ImageView ivCrown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = ViewIds.tvBenefits;
      TextView tvBenefits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = ViewIds.tvSubscribeTitle;
      TextView tvSubscribeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentSubscribeBinding((NestedScrollView) rootView, btnSubscribe3Months,
          btnSubscribe6Months, btnSubscribeMonthly, btnSubscribeYearly, card3Months, card6Months,
          cardMonthly, cardYearly, ivCrown, tvBenefits, tvSubscribeTitle);
    }
    // Only a break gets here, so id is the missing view's id; getResourceName yields its
    // package:type/name form, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming the resource, so no binding with a
    // null field is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
