/*
 * Holds an inflated category-grid binding and the CategoryBannerAdapter passed in; the binding's
 * root becomes the holder's item view for RecyclerView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemCategoryGridBinding;

public final class CategoryGridViewHolder extends RecyclerView.ViewHolder {
    public final ItemCategoryGridBinding binding;
    public final CategoryBannerAdapter adapter;

    public CategoryGridViewHolder(CategoryBannerAdapter adapter, ItemCategoryGridBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
