/*
 * Binds the series layout, whose root is a NestedScrollView. inflate produces the view tree and
 * hands it to bind. bind resolves ten children by id (two RecyclerViews, three LinearLayouts, a
 * MaterialCardView, a ProgressBar, two ShimmerFrameLayouts and a ViewPager2), takes the root
 * itself as an eleventh view, and stores them all in final fields. If any looked-up child is
 * absent, bind throws and no binding is built, so callers always get non-null fields.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are assigned once in the private constructor; the only way to obtain an instance is
 * through bind or inflate.
 */
public final class FragmentSeriesBinding {
  /**
   * The same object as seriesNestedScroll; both come from the root passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardSeriesHero;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final RecyclerView rvSeriesCategories;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final LinearLayout seriesContentLayout;

  @NonNull
  public final ProgressBar seriesLoadMoreProgress;

  /**
   * Not a child view: bind fills it with the root itself, so it and getTypedRoot always return the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView seriesNestedScroll;

  /**
   * One of two ShimmerFrameLayout fields, found under different ids; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ShimmerFrameLayout seriesShimmer;

  @NonNull
  public final LinearLayout seriesSliderIndicator;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ViewPager2 vpSeriesHero;

  /**
   * Private, so bind is its only caller, and bind calls it only after every id lookup returned a
   * view.
   */
  private FragmentSeriesBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardSeriesHero, @NonNull RecyclerView rvSeries,
      @NonNull RecyclerView rvSeriesCategories, @NonNull LinearLayout sectionsContainer,
      @NonNull LinearLayout seriesContentLayout, @NonNull ProgressBar seriesLoadMoreProgress,
      @NonNull NestedScrollView seriesNestedScroll, @NonNull ShimmerFrameLayout seriesShimmer,
      @NonNull LinearLayout seriesSliderIndicator, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ViewPager2 vpSeriesHero) {
    this.rootView = rootView;
    this.cardSeriesHero = cardSeriesHero;
    this.rvSeries = rvSeries;
    this.rvSeriesCategories = rvSeriesCategories;
    this.sectionsContainer = sectionsContainer;
    this.seriesContentLayout = seriesContentLayout;
    this.seriesLoadMoreProgress = seriesLoadMoreProgress;
    this.seriesNestedScroll = seriesNestedScroll;
    this.seriesShimmer = seriesShimmer;
    this.seriesSliderIndicator = seriesSliderIndicator;
    this.shimmerView = shimmerView;
    this.vpSeriesHero = vpSeriesHero;
  }

  /**
   * Returns the root as a plain View by delegating to getTypedRoot, so both methods return one
   * object.
   */
  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  /**
   * Keeps the NestedScrollView type so callers can use its scrolling methods without a cast.
   */
  @NonNull
  public NestedScrollView getTypedRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params match parent, while attaching stays under
    // the check below.
    View root = inflater.inflate(LayoutIds.fragment_series, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order while id tracks the current lookup; the first null leaves
   * the labeled block, and the remaining lookups never run.
   */
  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.cardSeriesHero;
      MaterialCardView cardSeriesHero = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSeriesHero == null) {
        break missingId;
      }

      id = ViewIds.rvSeries;
      RecyclerView rvSeries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = ViewIds.rvSeriesCategories;
      RecyclerView rvSeriesCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSeriesCategories == null) {
        break missingId;
      }

      id = ViewIds.sectionsContainer;
      LinearLayout sectionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = ViewIds.seriesContentLayout;
      LinearLayout seriesContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seriesContentLayout == null) {
        break missingId;
      }

      id = ViewIds.seriesLoadMoreProgress;
      ProgressBar seriesLoadMoreProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (seriesLoadMoreProgress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it needs no id check and cannot cause the
      // missing-view error; a root of another type throws ClassCastException here, before
      // seriesShimmer is looked up.
      NestedScrollView seriesNestedScroll = (NestedScrollView) rootView;

      // Example: if seriesShimmer is absent, id holds ViewIds.seriesShimmer when the block is
      // left, and seriesSliderIndicator, shimmerView and vpSeriesHero are never looked up.
      id = ViewIds.seriesShimmer;
      ShimmerFrameLayout seriesShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (seriesShimmer == null) {
        break missingId;
      }

      id = ViewIds.seriesSliderIndicator;
      LinearLayout seriesSliderIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seriesSliderIndicator == null) {
        break missingId;
      }

      id = ViewIds.shimmerView;
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = ViewIds.vpSeriesHero;
      ViewPager2 vpSeriesHero = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpSeriesHero == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as seriesNestedScroll, and both are
      // the same object.
      return new FragmentSeriesBinding((NestedScrollView) rootView, cardSeriesHero, rvSeries,
          rvSeriesCategories, sectionsContainer, seriesContentLayout, seriesLoadMoreProgress,
          seriesNestedScroll, seriesShimmer, seriesSliderIndicator, shimmerView, vpSeriesHero);
    }
    // Only a break reaches this line, so id is the missing view's id; getResourceName gives its
    // package:type/name form, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming the resource, so no binding with a
    // null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
