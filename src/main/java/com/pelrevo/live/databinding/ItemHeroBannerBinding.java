/*
 * Binds item_hero_banner: a FrameLayout holding a hero image, title, subtitle, live badge and two
 * buttons. Both inflate overloads end in bind, which resolves six children in a fixed order. bind
 * throws a NullPointerException naming the first missing id, then casts the root to FrameLayout.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.button.MaterialButton;

/** Layout wrapper for item_hero_banner. */
public final class ItemHeroBannerBinding {
    private final FrameLayout rootView;
    /**
     * Typed as MaterialButton, so the layout must use that class for btnMoreInfo and btnWatchNow.
     * A plain Button fails the cast in bind.
     */
    public final MaterialButton btnMoreInfo;
    public final MaterialButton btnWatchNow;
    public final ImageView heroImage;
    public final TextView heroSubtitle;
    public final TextView heroTitle;
    /**
     * Required like the others, so a layout variant without the live badge cannot be bound with
     * this class.
     */
    public final TextView tvLiveBadge;

    private ItemHeroBannerBinding(FrameLayout rootView, MaterialButton btnMoreInfo, MaterialButton btnWatchNow, ImageView heroImage, TextView heroSubtitle, TextView heroTitle, TextView tvLiveBadge) {
        this.rootView = rootView;
        this.btnMoreInfo = btnMoreInfo;
        this.btnWatchNow = btnWatchNow;
        this.heroImage = heroImage;
        this.heroSubtitle = heroSubtitle;
        this.heroTitle = heroTitle;
        this.tvLiveBadge = tvLiveBadge;
    }

    public static ItemHeroBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload reaches here with a null parent and false, giving a detached root
     * with no parent layout params. Passing true with a null parent fails at addView.
     */
    public static ItemHeroBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_hero_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run btnMoreInfo, btnWatchNow, heroImage, heroSubtitle, heroTitle, tvLiveBadge. If
     * several are absent, only the earliest in this order is named.
     */
    public static ItemHeroBannerBinding bind(View root) {
        int id;
        id = ViewIds.btnMoreInfo;
        MaterialButton moreInfo = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (moreInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.btnWatchNow;
        MaterialButton watch = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (watch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.heroImage;
        // heroImage only needs to be an ImageView, so a subclass in the layout also binds.
        ImageView img = (ImageView) ViewBindings.findChildViewById(root, id);
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.heroSubtitle;
        TextView sub = (TextView) ViewBindings.findChildViewById(root, id);
        if (sub == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.heroTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvLiveBadge;
        TextView live = (TextView) ViewBindings.findChildViewById(root, id);
        if (live == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The FrameLayout cast runs last; a root of another type passes every child check and then
        // throws ClassCastException here.
        return new ItemHeroBannerBinding((FrameLayout) root, moreInfo, watch, img, sub, title, live);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
