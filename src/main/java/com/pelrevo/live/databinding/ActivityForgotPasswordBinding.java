/*
 * Binds the forgot-password screen, all under a ConstraintLayout root: a card with an email field
 * and send button, a glow view, an icon, titles, a back-to-login link and a progress bar.
 * Inflation goes through the three-argument inflate, which inflates the layout, optionally
 * attaches it and calls bind. bind then resolves twelve children and builds the binding only when
 * all of them exist. Callers reach the widgets through the public final fields and the root
 * through getRoot.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for R.layout.activity_forgot_password
 */
public final class ActivityForgotPasswordBinding {

    /**
     * The root view of the inflated layout. It is distinct from mainContainer, which is a child
     * ConstraintLayout found by ID.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnBack;
    public final MaterialButton btnSendReset;
    public final MaterialCardView cardContainer;
    /**
     * etEmail and tilEmail are looked up independently; bind does not check that the edit text
     * sits inside the text input layout.
     */
    public final TextInputEditText etEmail;
    /**
     * Bound as a plain View with no cast, so any view class carrying this ID satisfies bind.
     */
    public final View glowView;
    public final ImageView ivForgotIcon;
    /**
     * A nested container found by ID under the root; getRoot returns the outer view instead.
     */
    public final ConstraintLayout mainContainer;
    public final ProgressBar progressBar;
    public final TextView tvBackToLogin;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextInputLayout tilEmail;

    /**
     * The constructor is private, so instances exist only through bind, which passes only non-null
     * children; callers can use any field without a null check.
     */
    private ActivityForgotPasswordBinding(
            ConstraintLayout rootView, ImageButton btnBack, MaterialButton btnSendReset,
            MaterialCardView cardContainer, TextInputEditText etEmail, View glowView,
            ImageView ivForgotIcon, ConstraintLayout mainContainer, ProgressBar progressBar,
            TextView tvBackToLogin, TextView tvSubtitle, TextView tvTitle, TextInputLayout tilEmail) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSendReset = btnSendReset;
        this.cardContainer = cardContainer;
        this.etEmail = etEmail;
        this.glowView = glowView;
        this.ivForgotIcon = ivForgotIcon;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.tvBackToLogin = tvBackToLogin;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tilEmail = tilEmail;
    }

    /**
     * Binds the root view and every child view with its named ID.
     */
    public static ActivityForgotPasswordBinding bind(View view) {
        // Twelve required views are checked one after another in field order. The chain stops at
        // the first null, so only that view's ID reaches the exception. For example, if etEmail
        // and tvTitle are both missing, the message names etEmail. Reordering these checks changes
        // which ID is reported.
        int id = ViewIds.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = ViewIds.btnSendReset;
            // Each cast applies to the lookup result directly. A view with the right ID but a
            // different class therefore throws ClassCastException here instead of the missing-view
            // NullPointerException below.
            MaterialButton btnSendReset = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSendReset != null) {
                id = ViewIds.cardContainer;
                MaterialCardView cardContainer = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                if (cardContainer != null) {
                    id = ViewIds.etEmail;
                    TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (etEmail != null) {
                        id = ViewIds.glowView;
                        View glowView = ViewBindings.findChildViewById(view, id);
                        if (glowView != null) {
                            id = ViewIds.ivForgotIcon;
                            ImageView ivForgotIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivForgotIcon != null) {
                                id = ViewIds.mainContainer;
                                ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (mainContainer != null) {
                                    id = ViewIds.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = ViewIds.tvBackToLogin;
                                        TextView tvBackToLogin = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvBackToLogin != null) {
                                            id = ViewIds.tvSubtitle;
                                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvSubtitle != null) {
                                                id = ViewIds.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvTitle != null) {
                                                    id = ViewIds.tilEmail;
                                                    TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                    if (tilEmail != null) {
                                                        // The root is cast only at this point, after all
                                                        // twelve lookups succeed, so a wrong root type
                                                        // surfaces last, once every child has been found.
                                                        return new ActivityForgotPasswordBinding(
                                                                (ConstraintLayout) view, btnBack,
                                                                btnSendReset, cardContainer, etEmail,
                                                                glowView, ivForgotIcon, mainContainer,
                                                                progressBar, tvBackToLogin, tvSubtitle,
                                                                tvTitle, tilEmail);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id then holds that lookup's ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.activity_forgot_password.
     */
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root's layout params to
        // whatever code later adds it to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_forgot_password.
     */
    public static ActivityForgotPasswordBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent here, with attachToRoot false, lets the inflater create layout params
        // suited to parent while still returning the inflated root to bind.
        View root = inflater.inflate(LayoutIds.activity_forgot_password, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root that was passed to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
