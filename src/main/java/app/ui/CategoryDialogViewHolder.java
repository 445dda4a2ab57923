/*
 * Wraps one category dialog row's generated binding and passes its root view to RecyclerView as
 * the item view it recycles.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemCategoryDialogBinding;

public final class CategoryDialogViewHolder extends RecyclerView.ViewHolder {

    public final ItemCategoryDialogBinding binding;

    public CategoryDialogViewHolder(ItemCategoryDialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
