/*
 * Holds one search history row for NotificationSearchAdapter. The binding's root becomes the row
 * view, and the holder keeps both the binding and the adapter so row code can reach each.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemSearchHistoryBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final NotificationSearchAdapter adapter;

    public final ItemSearchHistoryBinding binding;

    public HistoryViewHolder(NotificationSearchAdapter notificationSearchAdapter, ItemSearchHistoryBinding itemSearchHistoryBinding) {
        super(itemSearchHistoryBinding.getRoot());
        this.adapter = notificationSearchAdapter;
        this.binding = itemSearchHistoryBinding;
    }
}
