/*
 * Row holder for MovieAdapter items. It pairs an inflated ItemMovieBinding with a reference back
 * to its owning adapter, and both are set once.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemMovieBinding;

public final class MovieAdapterViewHolder extends RecyclerView.ViewHolder {

    public final MovieAdapter adapter;

    public final ItemMovieBinding binding;

    public MovieAdapterViewHolder(MovieAdapter movieAdapter, ItemMovieBinding itemMovieBinding) {
        // The binding root becomes the item view. The binding is kept for reaching its child
        // views.
        super(itemMovieBinding.getRoot());
        this.adapter = movieAdapter;
        this.binding = itemMovieBinding;
    }
}
