/*
 * Tells DiffUtil whether two list entries are the same item and whether their shown data changed,
 * so one callback class can serve several adapters. Identity uses one key per type (id, name,
 * query or title), while content equality uses each type's equals.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.pelrevo.live.ChannelListItem
import com.pelrevo.live.ContinueWatching
import com.pelrevo.live.Movie
import com.pelrevo.live.NotificationModel
import com.pelrevo.live.Series

/**
 * One callback serves many lists, and kind selects the item type: 0 ChannelListItem, 1
 * ContinueWatching, 2 Movie, 3 MovieCategory, 4 ListItem, 5 NotificationModel, 6 SearchHistory, 7
 * Series, 8 Category, and any other value ListItem (series rows). Items of another type throw
 * ClassCastException.
 */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Returns true when both entries are the same logical item, so DiffUtil can move or rebind a
     * row instead of removing and inserting it. Both arguments are cast to the kind's type without
     * a check.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ) = when (kind) {
        // Rows match only when both have the same subtype and an equal key. The one ad item always
        // matches itself.
        0 -> {
            val oldRow = oldItem as ChannelListItem
            val newRow = newItem as ChannelListItem
            when (oldRow) {
                is ChannelListItem.ChannelItem -> (newRow as? ChannelListItem.ChannelItem)?.let { oldRow.channel.id == it.channel.id } ?: false
                is ChannelListItem.AdItem -> newRow is ChannelListItem.AdItem
            }
        }
        1 -> (oldItem as ContinueWatching).id == (newItem as ContinueWatching).id
        2 -> (oldItem as Movie).id == (newItem as Movie).id
        // Categories are keyed by name, so two categories with the same name count as one item
        // even when other fields differ.
        3 -> (oldItem as MovieCategory).name == (newItem as MovieCategory).name
        // A header matches another header with the same title, and a movie row matches another
        // movie row with the same movie id. Any other ListItem subtype never matches, so it is
        // always treated as removed and reinserted.
        4 -> {
            val oldRow = oldItem as ListItem
            val newRow = newItem as ListItem
            when (oldRow) {
                is MovieHeaderItem -> (newRow as? MovieHeaderItem)?.let { oldRow.title == it.title } ?: false
                is MovieItem -> (newRow as? MovieItem)?.let { oldRow.movie.id == it.movie.id } ?: false
                else -> false
            }
        }
        5 -> (oldItem as NotificationModel).id == (newItem as NotificationModel).id
        // A repeated search with a new timestamp is the same item here, and areContentsTheSame
        // then reports the change.
        6 -> (oldItem as SearchHistory).query == (newItem as SearchHistory).query
        7 -> (oldItem as Series).id == (newItem as Series).id
        8 -> (oldItem as Category).name == (newItem as Category).name
        else -> {
            val oldRow = oldItem as ListItem
            val newRow = newItem as ListItem
            when (oldRow) {
                is SeriesItem -> (newRow as? SeriesItem)?.let { oldRow.series.id == it.series.id } ?: false
                is SeriesHeaderItem -> (newRow as? SeriesHeaderItem)?.let { oldRow.title == it.title } ?: false
                else -> false
            }
        }
    }

    /**
     * Called only after areItemsTheSame returned true, and the result decides whether the row is
     * bound again. The suppression silences the lint warning about == on types whose equals may
     * compare identity.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ) = when (kind) {
        0 -> oldItem as ChannelListItem == newItem as ChannelListItem
        1 -> oldItem as ContinueWatching == newItem as ContinueWatching
        2 -> oldItem as Movie == newItem as Movie
        3 -> oldItem as MovieCategory == newItem as MovieCategory
        4 -> oldItem as ListItem == newItem as ListItem
        5 -> oldItem as NotificationModel == newItem as NotificationModel
        6 -> oldItem as SearchHistory == newItem as SearchHistory
        7 -> oldItem as Series == newItem as Series
        8 -> oldItem as Category == newItem as Category
        else -> oldItem as ListItem == newItem as ListItem
    }
}
