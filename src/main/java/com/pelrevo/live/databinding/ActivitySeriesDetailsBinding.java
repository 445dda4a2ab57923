/*
 * Binds the activity_series_details layout, whose root must be a CoordinatorLayout, to eleven
 * typed fields: an ImageButton, three MaterialButtons, a ShapeableImageView, a LinearLayout, a
 * ProgressBar, a RecyclerView and three TextViews. inflate inflates the layout and passes the
 * result to bind; bind resolves every child by ID in the order the fields are declared and
 * constructs the binding only once all eleven are found. The first missing ID makes bind throw a
 * NullPointerException naming that resource, so no caller ever holds a binding with a null field.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * activity_series_details düzeni için ViewBinding
 */
public final class ActivitySeriesDetailsBinding {
    
    /**
     * Root view passed to bind; private and returned only by getRoot.
     */
    private final CoordinatorLayout rootView;
    
    public final ImageButton btnBack;
    
    public final MaterialButton btnDownload;
    
    public final MaterialButton btnFavorite;
    
    public final MaterialButton btnPlay;
    
    public final ShapeableImageView ivBackdrop;
    
    public final LinearLayout llSelectSeason;
    
    public final ProgressBar progressBar;
    
    public final RecyclerView rvSeasons;
    
    public final TextView tvDescription;
    
    public final TextView tvMetadata;
    
    public final TextView tvTitle;
    
    /**
     * Private constructor, reachable only from bind after every view has been found.
     */
    private ActivitySeriesDetailsBinding(CoordinatorLayout rootView,
                                          ImageButton btnBack,
                                          MaterialButton btnDownload,
                                          MaterialButton btnFavorite,
                                          MaterialButton btnPlay,
                                          ShapeableImageView ivBackdrop,
                                          LinearLayout llSelectSeason,
                                          ProgressBar progressBar,
                                          RecyclerView rvSeasons,
                                          TextView tvDescription,
                                          TextView tvMetadata,
                                          TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDownload = btnDownload;
        this.btnFavorite = btnFavorite;
        this.btnPlay = btnPlay;
        this.ivBackdrop = ivBackdrop;
        this.llSelectSeason = llSelectSeason;
        this.progressBar = progressBar;
        this.rvSeasons = rvSeasons;
        this.tvDescription = tvDescription;
        this.tvMetadata = tvMetadata;
        this.tvTitle = tvTitle;
    }
    
    public CoordinatorLayout getRoot() {
        return rootView;
    }
    
    public static ActivitySeriesDetailsBinding bind(View view) {
        int id;
        
        // Lookup order decides which absence is reported: if both progressBar and tvTitle were
        // missing, the exception would name progressBar because it is checked earlier.
        id = ViewIds.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        // The return is never completed, since missingId throws on every call.
        if (btnBack == null) return missingId(ViewIds.btnBack, view);

        id = ViewIds.btnDownload;
        // Casting after the lookup means a view with this ID but another class throws
        // ClassCastException instead of reaching the null check.
        MaterialButton btnDownload = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnDownload == null) return missingId(ViewIds.btnDownload, view);

        id = ViewIds.btnFavorite;
        MaterialButton btnFavorite = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnFavorite == null) return missingId(ViewIds.btnFavorite, view);

        id = ViewIds.btnPlay;
        MaterialButton btnPlay = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnPlay == null) return missingId(ViewIds.btnPlay, view);

        id = ViewIds.ivBackdrop;
        ShapeableImageView ivBackdrop = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (ivBackdrop == null) return missingId(ViewIds.ivBackdrop, view);

        id = ViewIds.llSelectSeason;
        LinearLayout llSelectSeason = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llSelectSeason == null) return missingId(ViewIds.llSelectSeason, view);

        id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) return missingId(ViewIds.progressBar, view);

        id = ViewIds.rvSeasons;
        RecyclerView rvSeasons = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvSeasons == null) return missingId(ViewIds.rvSeasons, view);

        id = ViewIds.tvDescription;
        TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDescription == null) return missingId(ViewIds.tvDescription, view);

        id = ViewIds.tvMetadata;
        TextView tvMetadata = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvMetadata == null) return missingId(ViewIds.tvMetadata, view);

        id = ViewIds.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) return missingId(ViewIds.tvTitle, view);

        // Arguments follow the constructor's parameter order; three parameters share
        // MaterialButton and three share TextView, so swapping two same-typed views would compile
        // and silently bind each field to the other's view.
        return new ActivitySeriesDetailsBinding((CoordinatorLayout) view, btnBack, btnDownload,
                btnFavorite, btnPlay, ivBackdrop, llSelectSeason, progressBar,
                rvSeasons, tvDescription, tvMetadata, tvTitle);
    }

    private static ActivitySeriesDetailsBinding missingId(int id, View view) {
        // getResourceName produces the package:type/name form of the ID for the message, and
        // throws Resources.NotFoundException if these resources do not define the ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivitySeriesDetailsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }
    
    public static ActivitySeriesDetailsBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false here; parent, when given, only determines the root's layout
        // parameters.
        View view = inflater.inflate(LayoutIds.activity_series_details, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation and needs a non-null parent whenever
            // attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
