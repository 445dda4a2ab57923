/*
 * Serves either notifications or search history from one ListAdapter, with the mode fixed by the
 * chosen secondary constructor. Lists are submitted from outside and diffed by ItemDiffCallback.
 * onCreateViewHolder and onBindViewHolder both branch on the same mode, so holder type and item
 * type stay paired. Taps and long presses on notifications go to the supplied lambdas. History
 * rows get per-item click listeners instead.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.NotificationModel
import com.pelrevo.live.databinding.ItemNotificationBinding
import com.pelrevo.live.databinding.ItemSearchHistoryBinding
import com.bumptech.glide.Glide

/**
 * The diff callback receives 5 in mode 0 and 6 otherwise, so comparison rules follow the same mode
 * as binding.
 */
class NotificationSearchAdapter private constructor(
    val mode: Int,
    val onItemClick: (Any) -> Unit,
    val onLongClick: (Any) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(if (mode == 0) 5 else 6)) {

    // Constructor for History
    constructor(
        onItemClick: SearchResultsHandler,
        onDeleteClick: SearchResultsHandler
    ) : this(1, onItemClick, onDeleteClick)

    // Constructor for Notifications
    constructor(
        onItemClick: (NotificationModel) -> Unit,
        onLongClick: (NotificationModel) -> Unit
    ) : this(0, 
        onItemClick as (Any) -> Unit, 
        onLongClick as (Any) -> Unit
    )

    /**
     * Each holder also gets this adapter, so it can reach the adapter's callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (this.mode == 0) {
            val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NotificationViewHolder(this, binding)
        } else {
            val binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HistoryViewHolder(this, binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode == 0) {
            val notificationHolder = holder as NotificationViewHolder
            // getItem reads from the list last submitted to the ListAdapter, so the cast holds
            // only if callers submit NotificationModel items in this mode.
            val item = getItem(position) as NotificationModel
            val binding = notificationHolder.binding
            binding.tvTitle.text = item.title
            binding.tvMessage.text = item.message
            binding.tvTime.text = item.createdAt
            // The dot is shown only for unread notifications.
            binding.ivDot.visibility = if (item.isRead) View.GONE else View.VISIBLE
            // A null or empty image hides the image view entirely. Recycled rows must reset
            // visibility in both branches, or a previous row's picture could remain.
            if (!item.image.isNullOrEmpty()) {
                binding.ivNotification.visibility = View.VISIBLE
                // DiskCacheStrategy.ALL makes Glide cache both the original download and the
                // resized result on disk.
                Glide.with(notificationHolder.itemView.context).load(item.image).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.ivNotification)
            } else {
                binding.ivNotification.visibility = View.GONE
            }
            notificationHolder.itemView.setOnClickListener { onItemClick(item) }
            notificationHolder.itemView.setOnLongClickListener {
                onLongClick(item)
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                true
            }
        } else {
            val historyHolder = holder as HistoryViewHolder
            val item = getItem(position) as SearchHistory
            val binding = historyHolder.binding
            binding.tvQuery.text = item.query
            // The row and the delete button both get a listener for the same item, told apart by
            // the mode values 0 and 1.
            binding.root.setOnClickListener(SearchHistoryClickListener(this, item, 0))
            binding.btnDelete.setOnClickListener(SearchHistoryClickListener(this, item, 1))
        }
    }
}
