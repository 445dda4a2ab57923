/*
 * Binds the login screen: username and password fields, a login button, a loading progress bar,
 * and two text links for creating an account and recovering a password. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves the six children in field order and
 * returns a binding only when each is found. Any missing child stops binding with a
 * NullPointerException whose message gives the resource name of the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding for R.layout.activity_login
 */
public final class ActivityLoginBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton btnLogin;
    /**
     * Both edit fields are typed as TextInputEditText, and bind casts each lookup to it. Changing
     * the widget class in the layout therefore requires changing these field types and casts as
     * well.
     */
    public final TextInputEditText etPassword;
    public final TextInputEditText etUsername;
    /**
     * The progress indicator here is named loadingProgress, not progressBar, so bind looks up
     * ViewIds.loadingProgress.
     */
    public final ProgressBar loadingProgress;
    public final TextView tvCreateAccount;
    public final TextView tvForgotPassword;

    private ActivityLoginBinding(
            ConstraintLayout rootView, MaterialButton btnLogin, TextInputEditText etPassword,
            TextInputEditText etUsername, ProgressBar loadingProgress, TextView tvCreateAccount,
            TextView tvForgotPassword) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.loadingProgress = loadingProgress;
        this.tvCreateAccount = tvCreateAccount;
        this.tvForgotPassword = tvForgotPassword;
    }

    /**
     * Binds the root view and every child view with its named ID.
     */
    public static ActivityLoginBinding bind(View view) {
        // The order is btnLogin, etPassword, etUsername, loadingProgress, tvCreateAccount,
        // tvForgotPassword. For example, if only etUsername is missing, the first two lookups
        // succeed, the third fails, and the message names etUsername.
        int id = ViewIds.btnLogin;
        MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnLogin != null) {
            id = ViewIds.etPassword;
            TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etPassword != null) {
                id = ViewIds.etUsername;
                TextInputEditText etUsername = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (etUsername != null) {
                    id = ViewIds.loadingProgress;
                    ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (loadingProgress != null) {
                        id = ViewIds.tvCreateAccount;
                        TextView tvCreateAccount = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCreateAccount != null) {
                            id = ViewIds.tvForgotPassword;
                            TextView tvForgotPassword = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvForgotPassword != null) {
                                return new ActivityLoginBinding((ConstraintLayout) view, btnLogin,
                                        etPassword, etUsername, loadingProgress, tvCreateAccount,
                                        tvForgotPassword);
                            }
                        }
                    }
                }
            }
        }
        // id reaches here unchanged from the failed check, because each assignment comes before
        // its lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.activity_login.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_login.
     */
    public static ActivityLoginBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately by addView rather than by the inflater, so the returned
        // root stays the inflated layout itself.
        View root = inflater.inflate(LayoutIds.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
