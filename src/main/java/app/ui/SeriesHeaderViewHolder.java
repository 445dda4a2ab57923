package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemSeriesHeaderBinding;

/** RecyclerView.ViewHolder for the series header item. */
public final class SeriesHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemSeriesHeaderBinding binding;

    /**
     * Keeps the binding so bind code reaches its views directly. The binding root becomes the item
     * view.
     */
    public SeriesHeaderViewHolder(ItemSeriesHeaderBinding inBinding) {
        super(inBinding.getRoot());
        this.binding = inBinding;
    }
}
