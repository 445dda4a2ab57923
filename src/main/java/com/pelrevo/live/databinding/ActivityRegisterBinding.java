/*
 * Binds the activity_register layout, a ConstraintLayout root, to eleven typed fields: a
 * MaterialButton, four TextInputEditTexts, four TextInputLayouts, a ProgressBar and a TextView.
 * inflate inflates the layout and calls bind, which finds each view by ID in the order the fields
 * are declared and builds the binding only after every lookup has returned a view. The first ID
 * that cannot be found ends bind with a NullPointerException naming that resource, so callers
 * never receive a partly filled binding.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * activity_register düzeni için ViewBinding
 */
public final class ActivityRegisterBinding {
    
    /**
     * Root of the bound hierarchy, set only in the constructor and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    
    public final MaterialButton btnRegister;
    
    public final TextInputEditText etEmail;
    
    public final TextInputEditText etPassword;
    
    public final TextInputEditText etPhone;
    
    public final TextInputEditText etUsername;
    
    public final ProgressBar loadingProgress;
    
    public final TextInputLayout tilEmail;
    
    public final TextInputLayout tilPassword;
    
    public final TextInputLayout tilPhone;
    
    public final TextInputLayout tilUsername;
    
    public final TextView tvBackToLogin;
    
    /**
     * Private, so bind is the only way to obtain an instance and every field is known to be
     * non-null.
     */
    private ActivityRegisterBinding(ConstraintLayout rootView,
                                     MaterialButton btnRegister,
                                     TextInputEditText etEmail,
                                     TextInputEditText etPassword,
                                     TextInputEditText etPhone,
                                     TextInputEditText etUsername,
                                     ProgressBar loadingProgress,
                                     TextInputLayout tilEmail,
                                     TextInputLayout tilPassword,
                                     TextInputLayout tilPhone,
                                     TextInputLayout tilUsername,
                                     TextView tvBackToLogin) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etUsername = etUsername;
        this.loadingProgress = loadingProgress;
        this.tilEmail = tilEmail;
        this.tilPassword = tilPassword;
        this.tilPhone = tilPhone;
        this.tilUsername = tilUsername;
        this.tvBackToLogin = tvBackToLogin;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ActivityRegisterBinding bind(View view) {
        int id;
        
        // Lookups run in field order, which decides the reported ID: if both tilPhone and
        // tvBackToLogin were absent, the exception would name tilPhone because it is checked
        // first.
        id = ViewIds.btnRegister;
        MaterialButton btnRegister = (MaterialButton) ViewBindings.findChildViewById(view, id);
        // missingId throws on every call; the return only satisfies the compiler.
        if (btnRegister == null) return missingId(ViewIds.btnRegister, view);

        id = ViewIds.etEmail;
        // The cast means a view carrying this ID but of another class raises ClassCastException
        // instead of reaching the null check.
        TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (etEmail == null) return missingId(ViewIds.etEmail, view);

        id = ViewIds.etPassword;
        TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (etPassword == null) return missingId(ViewIds.etPassword, view);

        id = ViewIds.etPhone;
        TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (etPhone == null) return missingId(ViewIds.etPhone, view);

        id = ViewIds.etUsername;
        TextInputEditText etUsername = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (etUsername == null) return missingId(ViewIds.etUsername, view);

        id = ViewIds.loadingProgress;
        ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (loadingProgress == null) return missingId(ViewIds.loadingProgress, view);

        id = ViewIds.tilEmail;
        TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (tilEmail == null) return missingId(ViewIds.tilEmail, view);

        id = ViewIds.tilPassword;
        TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (tilPassword == null) return missingId(ViewIds.tilPassword, view);

        id = ViewIds.tilPhone;
        TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (tilPhone == null) return missingId(ViewIds.tilPhone, view);

        id = ViewIds.tilUsername;
        TextInputLayout tilUsername = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (tilUsername == null) return missingId(ViewIds.tilUsername, view);

        id = ViewIds.tvBackToLogin;
        TextView tvBackToLogin = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvBackToLogin == null) return missingId(ViewIds.tvBackToLogin, view);

        // Arguments must follow the constructor's parameter order; four parameters share
        // TextInputEditText and four share TextInputLayout, so swapping two of the same type would
        // still compile but bind each field to the other's view.
        return new ActivityRegisterBinding((ConstraintLayout) view, btnRegister,
                etEmail, etPassword, etPhone, etUsername, loadingProgress,
                tilEmail, tilPassword, tilPhone, tilUsername, tvBackToLogin);
    }

    private static ActivityRegisterBinding missingId(int id, View view) {
        // getResourceName gives the package:type/name form of the ID for the message and throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }
    
    public static ActivityRegisterBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false; parent, when given, only informs the layout parameters
        // here.
        View view = inflater.inflate(LayoutIds.activity_register, parent, false);
        if (attachToParent) {
            // Attaching is done explicitly after inflation, and needs a non-null parent whenever
            // attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
