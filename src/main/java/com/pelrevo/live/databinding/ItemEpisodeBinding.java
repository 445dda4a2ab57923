/*
 * Binds item_episode, the richest of these layouts: a MaterialCardView root holding a smaller
 * badge card, a thumbnail, a play icon, an info row and four texts. bind looks up seven children
 * in a fixed order. It throws a NullPointerException naming the first id it cannot find, and
 * exposes the root card twice, as rootView and as cardEpisode. Both inflate overloads reach the
 * same bind, so every construction path gets these checks.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** Layout wrapper for item_episode. */
public final class ItemEpisodeBinding {
    private final MaterialCardView rootView;
    /**
     * A separate child card found by id, distinct from the root card; tvEpBadge is a separate
     * lookup.
     */
    public final MaterialCardView cardEpBadge;
    /**
     * Not looked up: bind passes the root card here, so cardEpisode and getRoot() are the same
     * object.
     */
    public final MaterialCardView cardEpisode;
    public final ShapeableImageView ivEpisodeThumb;
    public final ImageView ivPlaySmall;
    public final LinearLayout llInfo;
    public final TextView tvDuration;
    public final TextView tvEpBadge;
    public final TextView tvEpisodeTitle;
    public final TextView tvQuality;

    private ItemEpisodeBinding(MaterialCardView rootView, MaterialCardView cardEpBadge, MaterialCardView cardEpisode, ShapeableImageView ivEpisodeThumb, ImageView ivPlaySmall, LinearLayout llInfo, TextView tvDuration, TextView tvEpBadge, TextView tvEpisodeTitle, TextView tvQuality) {
        this.rootView = rootView;
        this.cardEpBadge = cardEpBadge;
        this.cardEpisode = cardEpisode;
        this.ivEpisodeThumb = ivEpisodeThumb;
        this.ivPlaySmall = ivPlaySmall;
        this.llInfo = llInfo;
        this.tvDuration = tvDuration;
        this.tvEpBadge = tvEpBadge;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvQuality = tvQuality;
    }

    public static ItemEpisodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run cardEpBadge, ivEpisodeThumb, ivPlaySmall, llInfo, tvDuration, tvEpBadge,
     * tvEpisodeTitle, tvQuality. Adding a child means adding a step here and a constructor
     * argument in matching position.
     */
    public static ItemEpisodeBinding bind(View root) {
        int id;
        id = ViewIds.cardEpBadge;
        MaterialCardView epBadge = (MaterialCardView) ViewBindings.findChildViewById(root, id);
        if (epBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root is cast after the badge lookup. A layout missing cardEpBadge therefore reports
        // that id even if its root is not a card.
        MaterialCardView card = (MaterialCardView) root;
        id = ViewIds.ivEpisodeThumb;
        // The thumbnail must be a ShapeableImageView in the layout; a plain ImageView under this
        // id fails the cast.
        ShapeableImageView thumb = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
        if (thumb == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.ivPlaySmall;
        ImageView play = (ImageView) ViewBindings.findChildViewById(root, id);
        if (play == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.llInfo;
        LinearLayout info = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (info == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvDuration;
        TextView dur = (TextView) ViewBindings.findChildViewById(root, id);
        if (dur == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvEpBadge;
        // epNum is the text inside the badge and ends up in tvEpBadge. cardEpBadge holds the card
        // found above.
        TextView epNum = (TextView) ViewBindings.findChildViewById(root, id);
        if (epNum == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvEpisodeTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = ViewIds.tvQuality;
        TextView quality = (TextView) ViewBindings.findChildViewById(root, id);
        if (quality == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Arguments follow the constructor order. card appears first as rootView and third as
        // cardEpisode; swapping epNum and title would silently bind the wrong texts.
        return new ItemEpisodeBinding(card, epBadge, card, thumb, play, info, dur, epNum, title, quality);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
