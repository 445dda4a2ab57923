/*
 * Holds an ad row's container, which MovieFeedAdapter passes to adManager.hideBanner on bind.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The ad slot among the movie rows of MovieFeedAdapter. */
class MovieAdViewHolder(val adapter: MovieFeedAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Construction throws if the inflated layout lacks this view.
     */
    val container: FrameLayout = itemView.findViewById<FrameLayout>(ViewIds.adContainer)!!
}
