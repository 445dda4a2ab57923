/*
 * Row holder pairing an ItemMovieBinding with its SeriesAdapter. It uses the same binding class as
 * MovieAdapterViewHolder, so both adapters inflate the same row layout.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemMovieBinding;

/** RecyclerView.ViewHolder for a SeriesAdapter row. */
public final class SeriesAdapterViewHolder extends RecyclerView.ViewHolder {
    public final SeriesAdapter adapter;
    public final ItemMovieBinding binding;

    /**
     * Keeps the owning SeriesAdapter for bind code. The binding root becomes the item view.
     */
    public SeriesAdapterViewHolder(SeriesAdapter adapter, ItemMovieBinding inBinding) {
        super(inBinding.getRoot());
        this.adapter = adapter;
        this.binding = inBinding;
    }
}
