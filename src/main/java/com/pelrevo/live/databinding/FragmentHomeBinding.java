/*
 * Holds typed references to the views of the fragment_home layout, built once so callers skip
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up twenty required child views in a fixed order and, only if all are found, passes them
 * with the root to the private constructor. Every view field is final and set exactly once. A
 * missing view aborts binding with a NullPointerException naming the first absent id, so a caller
 * never receives a partly filled binding.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentHomeBinding {
    /**
     * Root of the inflated layout, typed as NestedScrollView because bind casts the root to that
     * type; it stays private and is exposed only through getRoot.
     */
    private final NestedScrollView rootView;

    /**
     * Each public view field is non-null once construction succeeds, because bind rejects any null
     * lookup before it calls the constructor.
     */
    public final TextView btnSeeAllLive;

    public final TextView btnSeeAllMovies;

    public final TextView btnSeeAllSeries;

    public final MaterialCardView cardPremiumStatus;

    public final LinearLayout contentLayout;

    public final ImageView ivCrownShield;

    public final ShapeableImageView ivIcon;

    public final FrameLayout nativeAdContainer;

    public final RecyclerView rvContinueWatching;

    public final RecyclerView rvLiveCategories;

    public final RecyclerView rvPopularSeries;

    public final RecyclerView rvRecommended;

    public final RecyclerView rvTrendingMovies;

    public final ShimmerFrameLayout shimmerView;

    public final LinearLayout sliderIndicator;

    public final TextView tvContinueWatchingTitle;

    public final TextView tvExpiryDate;

    public final TextView tvRecommendedTitle;

    public final TextView tvStatusTitle;

    public final ViewPager2 vpHeroSlider;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null; the constructor itself only stores references and performs no checks.
     */
    private FragmentHomeBinding(NestedScrollView rootView, TextView btnSeeAllLive, TextView btnSeeAllMovies,
            TextView btnSeeAllSeries, MaterialCardView cardPremiumStatus, LinearLayout contentLayout,
            ImageView ivCrownShield, ShapeableImageView ivIcon, FrameLayout nativeAdContainer,
            RecyclerView rvContinueWatching, RecyclerView rvLiveCategories, RecyclerView rvPopularSeries,
            RecyclerView rvRecommended, RecyclerView rvTrendingMovies, ShimmerFrameLayout shimmerView,
            LinearLayout sliderIndicator, TextView tvContinueWatchingTitle, TextView tvExpiryDate,
            TextView tvRecommendedTitle, TextView tvStatusTitle, ViewPager2 vpHeroSlider) {
        this.rootView = rootView;
        this.btnSeeAllLive = btnSeeAllLive;
        this.btnSeeAllMovies = btnSeeAllMovies;
        this.btnSeeAllSeries = btnSeeAllSeries;
        this.cardPremiumStatus = cardPremiumStatus;
        this.contentLayout = contentLayout;
        this.ivCrownShield = ivCrownShield;
        this.ivIcon = ivIcon;
        this.nativeAdContainer = nativeAdContainer;
        this.rvContinueWatching = rvContinueWatching;
        this.rvLiveCategories = rvLiveCategories;
        this.rvPopularSeries = rvPopularSeries;
        this.rvRecommended = rvRecommended;
        this.rvTrendingMovies = rvTrendingMovies;
        this.shimmerView = shimmerView;
        this.sliderIndicator = sliderIndicator;
        this.tvContinueWatchingTitle = tvContinueWatchingTitle;
        this.tvExpiryDate = tvExpiryDate;
        this.tvRecommendedTitle = tvRecommendedTitle;
        this.tvStatusTitle = tvStatusTitle;
        this.vpHeroSlider = vpHeroSlider;
    }

    /**
     * Returns the exact view passed to bind; all the other fields refer to its descendants.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so nothing is attached and the root's XML layout parameters are not
     * resolved against any container.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, then adds the root by hand when asked, so a given
     * parent still supplies the root's layout parameters. parent must be non-null whenever
     * attachToParent is true, since addView is called on it directly.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a lookup fails in bind, the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Each step stores the id in id before searching, so a break leaves id naming exactly the view
     * that was absent. ViewBindings.findChildViewById searches only beneath rootView, never
     * rootView itself, and returns null when rootView is not a ViewGroup.
     */
    public static FragmentHomeBinding bind(View rootView) {
        int id;
        // The block ends in a return, so the code after it runs only when a break fired.
        missingId: {
            id = ViewIds.btnSeeAllLive;
            // Checks run in field order: if btnSeeAllLive and vpHeroSlider were both missing, the
            // break here would report btnSeeAllLive, and vpHeroSlider would never be checked.
            TextView btnSeeAllLive = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeAllLive == null) {
                break missingId;
            }

            id = ViewIds.btnSeeAllMovies;
            TextView btnSeeAllMovies = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeAllMovies == null) {
                break missingId;
            }

            id = ViewIds.btnSeeAllSeries;
            TextView btnSeeAllSeries = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeAllSeries == null) {
                break missingId;
            }

            id = ViewIds.cardPremiumStatus;
            MaterialCardView cardPremiumStatus = ViewBindings.findChildViewById(rootView, id);
            if (cardPremiumStatus == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.ivCrownShield;
            ImageView ivCrownShield = ViewBindings.findChildViewById(rootView, id);
            if (ivCrownShield == null) {
                break missingId;
            }

            id = ViewIds.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds.nativeAdContainer;
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = ViewIds.rvContinueWatching;
            RecyclerView rvContinueWatching = ViewBindings.findChildViewById(rootView, id);
            if (rvContinueWatching == null) {
                break missingId;
            }

            id = ViewIds.rvLiveCategories;
            RecyclerView rvLiveCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveCategories == null) {
                break missingId;
            }

            id = ViewIds.rvPopularSeries;
            RecyclerView rvPopularSeries = ViewBindings.findChildViewById(rootView, id);
            if (rvPopularSeries == null) {
                break missingId;
            }

            id = ViewIds.rvRecommended;
            RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommended == null) {
                break missingId;
            }

            id = ViewIds.rvTrendingMovies;
            RecyclerView rvTrendingMovies = ViewBindings.findChildViewById(rootView, id);
            if (rvTrendingMovies == null) {
                break missingId;
            }

            id = ViewIds.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = ViewIds.sliderIndicator;
            LinearLayout sliderIndicator = ViewBindings.findChildViewById(rootView, id);
            if (sliderIndicator == null) {
                break missingId;
            }

            id = ViewIds.tvContinueWatchingTitle;
            TextView tvContinueWatchingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueWatchingTitle == null) {
                break missingId;
            }

            id = ViewIds.tvExpiryDate;
            TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = ViewIds.tvRecommendedTitle;
            TextView tvRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendedTitle == null) {
                break missingId;
            }

            id = ViewIds.tvStatusTitle;
            TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTitle == null) {
                break missingId;
            }

            id = ViewIds.vpHeroSlider;
            ViewPager2 vpHeroSlider = ViewBindings.findChildViewById(rootView, id);
            if (vpHeroSlider == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a NestedScrollView; a root of another
            // type fails here with ClassCastException even after every child was found.
            return new FragmentHomeBinding((NestedScrollView) rootView, btnSeeAllLive, btnSeeAllMovies, btnSeeAllSeries, cardPremiumStatus, contentLayout, ivCrownShield, ivIcon, nativeAdContainer, rvContinueWatching, rvLiveCategories, rvPopularSeries, rvRecommended, rvTrendingMovies, shimmerView, sliderIndicator, tvContinueWatchingTitle, tvExpiryDate, tvRecommendedTitle, tvStatusTitle, vpHeroSlider);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entryName, so
        // the message identifies the view in the layout rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception, never a partial result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
