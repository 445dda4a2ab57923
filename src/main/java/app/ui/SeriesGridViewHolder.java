package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemSeriesGridBinding;

public final class SeriesGridViewHolder extends RecyclerView.ViewHolder {

    public final HomeContentAdapter adapter;

    public final ItemSeriesGridBinding binding;

    /**
     * The binding's root becomes the item view. The adapter and binding are both kept on the
     * holder.
     */
    public SeriesGridViewHolder(HomeContentAdapter adapter, ItemSeriesGridBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
