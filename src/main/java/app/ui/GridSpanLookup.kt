/*
 * Tells a three-column GridLayoutManager how many columns each item spans, choosing the adapter to
 * ask by variant. Variant 0 uses a CategoryBannerAdapter and 1 a ChannelAdapter. Variants 2 to 4
 * use the adapter held by a LiveTvFragment, MoviesFragment or SearchActivity, and any other value
 * uses a SeriesFragment. A target of the wrong type for its variant throws ClassCastException on
 * the first lookup.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.pelrevo.live.SearchActivity

// Full-width rows span all three grid columns; other items take one.
class GridSpanLookup(val target: Any, val variant: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (variant) {
            0 -> {
                val adapter = target as CategoryBannerAdapter
                when (adapter.getItemViewType(position)) {
                    2 -> 3
                    else -> 1
                }
            }
            1 -> {
                val adapter = target as ChannelAdapter
                when (adapter.getItemViewType(position)) {
                    2 -> 3
                    else -> 1
                }
            }
            2 -> {
                val fragment = target as LiveTvFragment
                // The adapter is read from the fragment on every call, so an adapter the fragment
                // has replaced is used without creating a new lookup.
                val adapter = fragment.bottomAdapter
                when (adapter.getItemViewType(position)) {
                    2 -> 3
                    else -> 1
                }
            }
            3 -> {
                val fragment = target as MoviesFragment
                val adapter = fragment.movieAdapter
                val type = adapter.getItemViewType(position)
                // For movies, view type 0 also spans all three columns, alongside type 2.
                if (type == 0 || type == 2) 3 else 1
            }
            4 -> {
                val activity = target as SearchActivity
                val adapter = activity.searchAdapter
                when (adapter.getItemViewType(position)) {
                    2 -> 3
                    else -> 1
                }
            }
            else -> {
                val fragment = target as SeriesFragment
                val adapter = fragment.seriesAdapter
                val type = adapter.getItemViewType(position)
                if (type == 0 || type == 2) 3 else 1
            }
        }
    }
}
