package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemMovieBinding;

/** RecyclerView.ViewHolder for a movie item. */
public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public final SeriesAdapter adapter;
    public final ItemMovieBinding binding;

    /**
     * Keeps the owning SeriesAdapter for bind code. The binding root becomes the item view.
     */
    public MovieViewHolder(SeriesAdapter adapter, ItemMovieBinding inBinding) {
        super(inBinding.getRoot());
        this.adapter = adapter;
        this.binding = inBinding;
    }
}
