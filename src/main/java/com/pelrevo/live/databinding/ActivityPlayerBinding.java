/*
 * Binds the activity_player layout, a ConstraintLayout root holding a back ImageButton, a media3
 * PlayerView, a ProgressBar and a TextView, to typed public fields. inflate creates the view tree
 * and delegates to bind; bind looks each child up by ID in declaration order and constructs the
 * binding only after all four lookups succeed. Any absent ID ends the call with a
 * NullPointerException carrying that ID's resource name.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * activity_player düzeni için ViewBinding
 */
public final class ActivityPlayerBinding {
    
    /**
     * Set once from the view passed to bind; getRoot is its only accessor.
     */
    private final ConstraintLayout rootView;
    
    public final ImageButton btnBack;
    
    public final PlayerView playerView;
    
    public final ProgressBar progressBar;
    
    public final TextView tvChannelName;
    
    private ActivityPlayerBinding(ConstraintLayout rootView,
                                   ImageButton btnBack,
                                   PlayerView playerView,
                                   ProgressBar progressBar,
                                   TextView tvChannelName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.tvChannelName = tvChannelName;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ActivityPlayerBinding bind(View view) {
        int id;
        
        // Order matters only for error reporting: if both btnBack and playerView were absent, the
        // message would name btnBack because it is checked first.
        id = ViewIds.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        // The return is never reached normally, since missingId throws on every call.
        if (btnBack == null) return missingId(ViewIds.btnBack, view);

        id = ViewIds.playerView;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, id);
        if (playerView == null) return missingId(ViewIds.playerView, view);

        id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) return missingId(ViewIds.progressBar, view);

        id = ViewIds.tvChannelName;
        TextView tvChannelName = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvChannelName == null) return missingId(ViewIds.tvChannelName, view);

        // A root view of any class other than ConstraintLayout makes this cast throw
        // ClassCastException.
        return new ActivityPlayerBinding((ConstraintLayout) view, btnBack, playerView, progressBar, tvChannelName);
    }

    private static ActivityPlayerBinding missingId(int id, View view) {
        // getResourceName turns the numeric ID into its package:type/name form for the message; an
        // ID unknown to these resources makes it throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout parameters from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }
    
    public static ActivityPlayerBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here; attaching, when requested, happens through addView,
        // which needs parent to be non-null.
        View view = inflater.inflate(LayoutIds.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
