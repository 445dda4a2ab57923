/*
 * Holds one hero banner row in a RecyclerView, using the binding's root as the row view and
 * keeping the binding to fill its children.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemHeroBannerBinding;

public final class HeroBannerViewHolder extends RecyclerView.ViewHolder {

    public final ItemHeroBannerBinding binding;

    public HeroBannerViewHolder(ItemHeroBannerBinding itemHeroBannerBinding) {
        super(itemHeroBannerBinding.getRoot());
        this.binding = itemHeroBannerBinding;
    }
}
