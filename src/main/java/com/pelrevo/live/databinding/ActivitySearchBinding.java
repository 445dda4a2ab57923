/*
 * Maps the activity_search layout, a ConstraintLayout root, onto twelve typed fields: a back
 * ImageButton, a ChipGroup, four LinearLayouts, two RecyclerViews, a SearchView, a
 * ShimmerFrameLayout and two TextViews. inflate produces the view tree and passes its root to
 * bind, which resolves each child by ID in declaration order. A binding is created only when all
 * twelve lookups succeed; the first absent ID stops bind with a NullPointerException whose message
 * carries that ID's resource name.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

/**
 * activity_search düzeni için ViewBinding
 */
public final class ActivitySearchBinding {
    
    /**
     * Root view kept from bind and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    
    public final ImageButton btnBack;
    
    public final ChipGroup chipGroupTrending;
    
    public final LinearLayout historySection;
    
    public final LinearLayout resultsSection;
    
    public final RecyclerView rvHistory;
    
    public final RecyclerView rvSearchResults;
    
    public final LinearLayout searchHeader;
    
    public final SearchView searchView;
    
    public final ShimmerFrameLayout shimmerView;
    
    public final LinearLayout trendingSection;
    
    public final TextView tvNoResults;
    
    public final TextView tvResultsTitle;
    
    /**
     * Private so that bind alone constructs instances, after every lookup has produced a non-null
     * view.
     */
    private ActivitySearchBinding(ConstraintLayout rootView,
                                   ImageButton btnBack,
                                   ChipGroup chipGroupTrending,
                                   LinearLayout historySection,
                                   LinearLayout resultsSection,
                                   RecyclerView rvHistory,
                                   RecyclerView rvSearchResults,
                                   LinearLayout searchHeader,
                                   SearchView searchView,
                                   ShimmerFrameLayout shimmerView,
                                   LinearLayout trendingSection,
                                   TextView tvNoResults,
                                   TextView tvResultsTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.chipGroupTrending = chipGroupTrending;
        this.historySection = historySection;
        this.resultsSection = resultsSection;
        this.rvHistory = rvHistory;
        this.rvSearchResults = rvSearchResults;
        this.searchHeader = searchHeader;
        this.searchView = searchView;
        this.shimmerView = shimmerView;
        this.trendingSection = trendingSection;
        this.tvNoResults = tvNoResults;
        this.tvResultsTitle = tvResultsTitle;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Each child is searched for below view and cast to its field type; a view found under the
     * right ID but of another class throws ClassCastException rather than failing the null check.
     */
    public static ActivitySearchBinding bind(View view) {
        int id;
        
        // The checks run in field order, so that order picks the reported ID: with both
        // shimmerView and tvNoResults absent, the message names shimmerView.
        id = ViewIds.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        // missingId throws on every path, so this return never hands back a value.
        if (btnBack == null) return missingId(ViewIds.btnBack, view);

        id = ViewIds.chipGroupTrending;
        ChipGroup chipGroupTrending = (ChipGroup) ViewBindings.findChildViewById(view, id);
        if (chipGroupTrending == null) return missingId(ViewIds.chipGroupTrending, view);

        id = ViewIds.historySection;
        LinearLayout historySection = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (historySection == null) return missingId(ViewIds.historySection, view);

        id = ViewIds.resultsSection;
        LinearLayout resultsSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (resultsSection == null) return missingId(ViewIds.resultsSection, view);

        id = ViewIds.rvHistory;
        RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvHistory == null) return missingId(ViewIds.rvHistory, view);

        id = ViewIds.rvSearchResults;
        RecyclerView rvSearchResults = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvSearchResults == null) return missingId(ViewIds.rvSearchResults, view);

        id = ViewIds.searchHeader;
        LinearLayout searchHeader = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (searchHeader == null) return missingId(ViewIds.searchHeader, view);

        id = ViewIds.searchView;
        SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
        if (searchView == null) return missingId(ViewIds.searchView, view);

        id = ViewIds.shimmerView;
        ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
        if (shimmerView == null) return missingId(ViewIds.shimmerView, view);

        id = ViewIds.trendingSection;
        LinearLayout trendingSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (trendingSection == null) return missingId(ViewIds.trendingSection, view);

        id = ViewIds.tvNoResults;
        TextView tvNoResults = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvNoResults == null) return missingId(ViewIds.tvNoResults, view);

        id = ViewIds.tvResultsTitle;
        TextView tvResultsTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvResultsTitle == null) return missingId(ViewIds.tvResultsTitle, view);

        // Argument order must match the parameters exactly; four share LinearLayout, two share
        // RecyclerView and two share TextView, so an accidental swap between same-typed views
        // would compile yet bind the wrong view to each field.
        return new ActivitySearchBinding((ConstraintLayout) view, btnBack, chipGroupTrending,
                historySection, resultsSection, rvHistory, rvSearchResults,
                searchHeader, searchView, shimmerView, trendingSection,
                tvNoResults, tvResultsTitle);
    }

    private static ActivitySearchBinding missingId(int id, View view) {
        // Builds the message from the package:type/name form of the ID; an ID unknown to these
        // resources makes getResourceName throw Resources.NotFoundException first.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container supplies layout
        // parameters.
        return inflate(inflater, null, false);
    }
    
    public static ActivitySearchBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // The layout is never attached during inflation; parent, when non-null, only shapes the
        // root's layout parameters.
        View view = inflater.inflate(LayoutIds.activity_search, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
