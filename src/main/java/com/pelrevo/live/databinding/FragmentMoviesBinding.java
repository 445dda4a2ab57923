/*
 * Binds the fragment_movies layout's root and seven required children to final fields for direct
 * use. inflate delegates to bind, which checks the children one after another and also uses the
 * root as the scroll view field. Only then does it construct the binding; the first missing child
 * aborts with a NullPointerException naming its id.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMoviesBinding {
    private final NestedScrollView rootView;

    public final MaterialCardView cardHero;

    public final ProgressBar loadMoreProgress;

    /**
     * Holds the same object as rootView: bind fills it by casting the root, so getRoot() and this
     * field always return one and the same view.
     */
    public final NestedScrollView nestedScrollView;

    public final RecyclerView rvMovieCategories;

    public final RecyclerView rvMovies;

    public final ShimmerFrameLayout shimmerView;

    public final LinearLayout sliderIndicator;

    public final ViewPager2 vpHeroSlider;

    private FragmentMoviesBinding(NestedScrollView rootView, MaterialCardView cardHero,
            ProgressBar loadMoreProgress, NestedScrollView nestedScrollView,
            RecyclerView rvMovieCategories, RecyclerView rvMovies, ShimmerFrameLayout shimmerView,
            LinearLayout sliderIndicator, ViewPager2 vpHeroSlider) {
        this.rootView = rootView;
        this.cardHero = cardHero;
        this.loadMoreProgress = loadMoreProgress;
        this.nestedScrollView = nestedScrollView;
        this.rvMovieCategories = rvMovieCategories;
        this.rvMovies = rvMovies;
        this.shimmerView = shimmerView;
        this.sliderIndicator = sliderIndicator;
        this.vpHeroSlider = vpHeroSlider;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentMoviesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own; the method attaches afterwards when asked, which needs
     * a non-null parent.
     */
    public static FragmentMoviesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_movies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order with id set before each one, so when a lookup returns null, the
     * break leaves id pointing at that view for the error message after the block.
     */
    public static FragmentMoviesBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.cardHero;
            MaterialCardView cardHero = ViewBindings.findChildViewById(rootView, id);
            if (cardHero == null) {
                break missingId;
            }

            id = ViewIds.loadMoreProgress;
            ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreProgress == null) {
                break missingId;
            }

            // The root doubles as this field; findChildViewById could never return it, since that
            // helper skips rootView itself. This cast happens midway, so a wrongly typed root
            // fails with ClassCastException before rvMovieCategories is even checked.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = ViewIds.rvMovieCategories;
            RecyclerView rvMovieCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvMovieCategories == null) {
                break missingId;
            }

            id = ViewIds.rvMovies;
            RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
            if (rvMovies == null) {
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

            id = ViewIds.vpHeroSlider;
            ViewPager2 vpHeroSlider = ViewBindings.findChildViewById(rootView, id);
            if (vpHeroSlider == null) {
                break missingId;
            }

            // The root is cast again for the constructor's first argument; it is the same object
            // already assigned to nestedScrollView above.
            return new FragmentMoviesBinding((NestedScrollView) rootView, cardHero, loadMoreProgress, nestedScrollView, rvMovieCategories, rvMovies, shimmerView, sliderIndicator, vpHeroSlider);
        }
        // Reached only after a break, because a successful pass returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
