/*
 * Binds four required child views of the fragment_notifications layout, whose root is a
 * ConstraintLayout, to final fields. inflate creates the tree and calls bind, which looks up
 * llEmpty, progressBar, rvNotifications and swipeRefresh in that order. It builds the binding only
 * when all four are found; otherwise it throws with the first missing id.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class FragmentNotificationsBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout llEmpty;

    public final ProgressBar progressBar;

    public final RecyclerView rvNotifications;

    public final SwipeRefreshLayout swipeRefresh;

    private FragmentNotificationsBinding(ConstraintLayout rootView, LinearLayout llEmpty,
            ProgressBar progressBar, RecyclerView rvNotifications, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.progressBar = progressBar;
        this.rvNotifications = rvNotifications;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so parent can still set the root's layout parameters, then attaches by
     * hand when attachToParent is true; a null parent in that case fails at addView.
     */
    public static FragmentNotificationsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if progressBar and swipeRefresh are both missing, the break at progressBar
     * leaves id equal to ViewIds.progressBar, so only that name appears in the message and
     * swipeRefresh is never checked.
     */
    public static FragmentNotificationsBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.rvNotifications;
            RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById ignores rootView
            // itself; a different root type throws ClassCastException.
            return new FragmentNotificationsBinding((ConstraintLayout) rootView, llEmpty, progressBar, rvNotifications, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
