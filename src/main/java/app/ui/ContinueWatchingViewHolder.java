/*
 * Keeps the generated item binding for view access and the owning ContinueWatchingAdapter. The
 * binding's root is passed to the RecyclerView base as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemContinueWatchingBinding;

/** RecyclerView.ViewHolder for a continue-watching item. */
public final class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
    public final ContinueWatchingAdapter adapter;
    public final ItemContinueWatchingBinding binding;

    public ContinueWatchingViewHolder(ContinueWatchingAdapter adapter, ItemContinueWatchingBinding inBinding) {
        super(inBinding.getRoot());
        this.adapter = adapter;
        this.binding = inBinding;
    }
}
