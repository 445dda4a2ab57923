package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemSeriesHeaderBinding;

/**
 * Keeps the series header binding, whose root becomes this holder's item view.
 */
public final class SeriesHeaderViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemSeriesHeaderBinding binding;

    public SeriesHeaderViewHolder2(ItemSeriesHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
