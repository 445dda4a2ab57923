/*
 * Binds the legal screen, which exposes three material cards (contact, privacy, terms) and a
 * toolbar under a ConstraintLayout root. An inflate overload inflates the layout and calls bind.
 * bind checks the four IDs in field order and returns a binding only when all four are present;
 * otherwise it throws with the first missing ID's resource name.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for R.layout.activity_legal
 */
public final class ActivityLegalBinding {

    private final ConstraintLayout rootView;

    public final MaterialCardView cardContact;
    public final MaterialCardView cardPrivacy;
    public final MaterialCardView cardTerms;
    /**
     * This is the AppCompat Toolbar class, and bind casts to it. A platform toolbar with this ID,
     * or any other toolbar class, fails the cast.
     */
    public final Toolbar toolbar;

    private ActivityLegalBinding(
            ConstraintLayout rootView, MaterialCardView cardContact,
            MaterialCardView cardPrivacy, MaterialCardView cardTerms, Toolbar toolbar) {
        this.rootView = rootView;
        this.cardContact = cardContact;
        this.cardPrivacy = cardPrivacy;
        this.cardTerms = cardTerms;
        this.toolbar = toolbar;
    }

    /**
     * Binds the root view and every child view with its named ID.
     */
    public static ActivityLegalBinding bind(View view) {
        // Example: with cardContact and cardPrivacy present but cardTerms absent, the third check
        // fails and toolbar is never looked up. id still equals ViewIds.cardTerms when the throw
        // is reached.
        int id = ViewIds.cardContact;
        MaterialCardView cardContact = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (cardContact != null) {
            id = ViewIds.cardPrivacy;
            MaterialCardView cardPrivacy = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardPrivacy != null) {
                id = ViewIds.cardTerms;
                MaterialCardView cardTerms = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                if (cardTerms != null) {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        return new ActivityLegalBinding((ConstraintLayout) view, cardContact,
                                cardPrivacy, cardTerms, toolbar);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.activity_legal.
     */
    public static ActivityLegalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_legal.
     */
    public static ActivityLegalBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params. Attachment is left to the addView
        // step, so bind always receives the inflated root.
        View root = inflater.inflate(LayoutIds.activity_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
