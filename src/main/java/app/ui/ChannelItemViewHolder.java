/*
 * Holds one channel row in a RecyclerView. The binding's root becomes the row view, and the holder
 * keeps the binding and the ChannelAdapter for later binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ListItemChannelBinding;

public final class ChannelItemViewHolder extends RecyclerView.ViewHolder {

    public final ChannelAdapter adapter;

    public final ListItemChannelBinding binding;

    public ChannelItemViewHolder(ChannelAdapter channelAdapter, ListItemChannelBinding listItemChannelBinding) {
        super(listItemChannelBinding.getRoot());
        this.adapter = channelAdapter;
        this.binding = listItemChannelBinding;
    }
}
