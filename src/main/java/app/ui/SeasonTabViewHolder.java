/*
 * Holds the generated binding of one season tab for bind code. Its root becomes the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemSeasonTabBinding;

/** RecyclerView.ViewHolder for a season tab item. */
public final class SeasonTabViewHolder extends RecyclerView.ViewHolder {
    public final ItemSeasonTabBinding binding;

    public SeasonTabViewHolder(ItemSeasonTabBinding inBinding) {
        super(inBinding.getRoot());
        this.binding = inBinding;
    }
}
