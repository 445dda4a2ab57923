/*
 * Shows notifications in a RecyclerView through ListAdapter, which diffs each submitted list on
 * the callback below. Rows match by id and redraw when the whole item differs. Each bind fills in
 * the text, shows a dot for unread items, loads an optional image with Glide and attaches click
 * and long-click handlers that pass the item to the callbacks given in the constructor.
 */
package com.pelrevo.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemNotificationBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NotificationsAdapter(
    private val onItemClick: (NotificationModel) -> Unit,
    private val onItemLongClick: (NotificationModel) -> Unit
) : ListAdapter<NotificationModel, NotificationsAdapter.ViewHolder>(NotificationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationModel>() {
        override fun areItemsTheSame(oldItem: NotificationModel, newItem: NotificationModel): Boolean {
            // Same id means the same row, so it can be moved or updated rather than removed and
            // re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NotificationModel, newItem: NotificationModel): Boolean {
            // Uses the model's equals, so any differing field, such as the read flag, rebinds the
            // row.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationModel) {
            binding.tvTitle.text = item.title
            binding.tvMessage.text = item.message
            binding.tvTime.text = item.createdAt
            
            // Unread indicator
            binding.ivDot.visibility = if (item.isRead) View.GONE else View.VISIBLE

            // Image
            if (!item.image.isNullOrEmpty()) {
                // Visibility is set in both branches because a recycled holder may still show the
                // previous item's image.
                binding.ivNotification.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(item.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivNotification)
            } else {
                binding.ivNotification.visibility = View.GONE
            }

            // Click Listeners
            itemView.setOnClickListener { onItemClick(item) }
            itemView.setOnLongClickListener {
                onItemLongClick(item)
                // Returning true consumes the long press, so the normal click does not also fire.
                true
            }
        }
    }
}
