/*
 * ViewHolder keeping the generated series header binding for bind code. Its root is the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemSeriesHeaderBinding;

public final class SeriesHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemSeriesHeaderBinding binding;

    public SeriesHeaderViewHolder(ItemSeriesHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
