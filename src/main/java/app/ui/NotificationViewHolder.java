/*
 * Holds one notification row's binding and the adapter that created it, with the binding's root as
 * the item view RecyclerView recycles.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevo.live.databinding.ItemNotificationBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final NotificationSearchAdapter adapter;

    public final ItemNotificationBinding binding;

    public NotificationViewHolder(NotificationSearchAdapter adapter, ItemNotificationBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
