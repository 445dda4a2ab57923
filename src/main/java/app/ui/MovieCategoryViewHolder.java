/*
 * ViewHolder for a movie category row. It keeps the generated ItemMovieCategoryBinding and the
 * owning CategoryAdapter, and passes the binding's root to the base class as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemMovieCategoryBinding;

public final class MovieCategoryViewHolder extends RecyclerView.ViewHolder {

    public final CategoryAdapter adapter;

    public final ItemMovieCategoryBinding binding;

    public MovieCategoryViewHolder(CategoryAdapter categoryAdapter, ItemMovieCategoryBinding itemMovieCategoryBinding) {
        super(itemMovieCategoryBinding.getRoot());
        this.adapter = categoryAdapter;
        this.binding = itemMovieCategoryBinding;
    }
}
