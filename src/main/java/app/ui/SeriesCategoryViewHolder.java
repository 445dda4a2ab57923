/*
 * Category chip holder whose adapter and binding are final and set once. A recycled holder keeps
 * them both, and only the bound data changes between uses.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemMovieCategoryBinding;

/** RecyclerView.ViewHolder for a series category chip. */
public final class SeriesCategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final ItemMovieCategoryBinding binding;

    /**
     * Keeps the owning CategoryAdapter for bind code. The binding root becomes the item view.
     */
    public SeriesCategoryViewHolder(CategoryAdapter adapter, ItemMovieCategoryBinding inBinding) {
        super(inBinding.getRoot());
        this.adapter = adapter;
        this.binding = inBinding;
    }
}
