/*
 * Holds typed references to the three children of the activity_tv_login layout, an ImageView and
 * two TextViews, under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind, which finds each child by ID in declaration order and throws a NullPointerException naming
 * the first absent one, so a returned binding always has all three fields set.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * activity_tv_login düzeni için ViewBinding
 */
public final class ActivityTvLoginBinding {
    
    /**
     * Root view from bind, reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    
    public final ImageView ivQrPlaceholder;
    
    public final TextView tvLoginTitle;
    
    public final TextView tvPairingCode;
    
    private ActivityTvLoginBinding(ConstraintLayout rootView,
                                    ImageView ivQrPlaceholder,
                                    TextView tvLoginTitle,
                                    TextView tvPairingCode) {
        this.rootView = rootView;
        this.ivQrPlaceholder = ivQrPlaceholder;
        this.tvLoginTitle = tvLoginTitle;
        this.tvPairingCode = tvPairingCode;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ActivityTvLoginBinding bind(View view) {
        int id;
        
        // ivQrPlaceholder is checked first, so if it and any later view are both absent, the
        // message names ivQrPlaceholder.
        id = ViewIds.ivQrPlaceholder;
        ImageView ivQrPlaceholder = (ImageView) ViewBindings.findChildViewById(view, id);
        // missingId always throws; the return only gives this branch a value of the declared type.
        if (ivQrPlaceholder == null) return missingId(ViewIds.ivQrPlaceholder, view);

        id = ViewIds.tvLoginTitle;
        TextView tvLoginTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLoginTitle == null) return missingId(ViewIds.tvLoginTitle, view);

        id = ViewIds.tvPairingCode;
        TextView tvPairingCode = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvPairingCode == null) return missingId(ViewIds.tvPairingCode, view);

        // The view passed to bind must itself be a ConstraintLayout; tvLoginTitle and
        // tvPairingCode share a type, so swapping them here would compile but cross the two
        // fields.
        return new ActivityTvLoginBinding((ConstraintLayout) view, ivQrPlaceholder,
                tvLoginTitle, tvPairingCode);
    }

    private static ActivityTvLoginBinding missingId(int id, View view) {
        // Turns the ID into its resource name for the message; an ID unknown to these resources
        // makes getResourceName throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivityTvLoginBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }
    
    public static ActivityTvLoginBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so attaching stays explicit below, where a non-null parent is
        // needed whenever attachToParent is true.
        View view = inflater.inflate(LayoutIds.activity_tv_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
