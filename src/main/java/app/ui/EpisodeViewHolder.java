/*
 * Wraps an ItemEpisodeBinding for RecyclerView, handing the binding's root view to the base holder
 * as its item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemEpisodeBinding;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final ItemEpisodeBinding binding;

    public EpisodeViewHolder(ItemEpisodeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
