package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemMovieGridBinding;

/** RecyclerView.ViewHolder for a movie grid item. */
public final class MovieGridViewHolder extends RecyclerView.ViewHolder {
    public final MovieFeedAdapter adapter;
    public final ItemMovieGridBinding binding;

    /**
     * Keeps the owning MovieFeedAdapter for bind code. The binding root becomes the item view.
     */
    public MovieGridViewHolder(MovieFeedAdapter adapter, ItemMovieGridBinding inBinding) {
        super(inBinding.getRoot());
        this.adapter = adapter;
        this.binding = inBinding;
    }
}
