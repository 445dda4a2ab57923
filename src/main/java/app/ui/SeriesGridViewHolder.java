/*
 * Binds one series to a grid cell: title, rating, premium badge and lock, poster image and click
 * handler. The user's premium state is read from the adapter's auth manager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrevo.live.ExtrasKt;
import com.pelrevo.live.Series;
import com.pelrevo.live.databinding.ItemSeriesGridBinding;

public final class SeriesGridViewHolder extends RecyclerView.ViewHolder {

    public final SeriesFeedAdapter adapter;

    public final ItemSeriesGridBinding binding;

    public SeriesGridViewHolder(SeriesFeedAdapter adapter, ItemSeriesGridBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Shows one series; premium ones get the badge, and the lock for a user without premium. A
     * click goes to the adapter's item listener.
     */
    public void bind(Series series) {
        binding.tvTitle.setText(series.getTitle());
        binding.tvRating.setText(series.getRating());
        // Every bind sets both visibilities explicitly, GONE included, because a recycled cell
        // keeps whatever the previous series left on it.
        boolean isPremium = ExtrasKt.parsePremium(series.isPremium());
        binding.ivPremium.setVisibility(isPremium ? View.VISIBLE : View.GONE);
        // Example: a premium series shows the lock to a free user and hides it from a premium
        // user; a non-premium series never shows it.
        binding.lockOverlay.setVisibility(isPremium && !adapter.getAuthManager().isPremium() ? View.VISIBLE : View.GONE);
        Glide.with(binding.ivPoster.getContext()).load(series.getPoster()).into(binding.ivPoster);
        binding.getRoot().setOnClickListener(new ClickDispatcher(13, adapter, series));
    }
}
