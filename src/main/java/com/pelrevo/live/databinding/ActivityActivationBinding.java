/*
 * Wraps the inflated activation layout and keeps direct references to its progress bar and two
 * text views, so callers don't repeat ID lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child and constructs the binding only when all
 * three exist; otherwise it throws, naming the first missing ID.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/**
 * ViewBinding for R.layout.activity_activation
 */
public final class ActivityActivationBinding {

    /**
     * The same object as the view passed to bind, cast to ConstraintLayout, and the value getRoot
     * returns.
     */
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;
    public final TextView tvActivationCode;
    public final TextView tvStatus;

    private ActivityActivationBinding(
            ConstraintLayout rootView, ProgressBar progressBar,
            TextView tvActivationCode, TextView tvStatus) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvActivationCode = tvActivationCode;
        this.tvStatus = tvStatus;
    }

    /**
     * Binds the root view and every child view with its named ID.
     */
    public static ActivityActivationBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails and control falls through to
        // the throw, id still holds the ID that came back null. For example, if tvActivationCode
        // is absent, tvStatus is never looked up and the message names tvActivationCode.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ViewIds.tvActivationCode;
            TextView tvActivationCode = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvActivationCode != null) {
                id = ViewIds.tvStatus;
                TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvStatus != null) {
                    return new ActivityActivationBinding((ConstraintLayout) view,
                                                         progressBar, tvActivationCode, tvStatus);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.activity_activation.
     */
    public static ActivityActivationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_activation.
     */
    public static ActivityActivationBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching the view. The addView below attaches it when requested, and that step
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
