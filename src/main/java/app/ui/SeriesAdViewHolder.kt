/*
 * Holds an ad row's container for SeriesFeedAdapter, which passes it to adManager.hideBanner when
 * a SeriesAdItem is bound.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class SeriesAdViewHolder(
    val adapter: SeriesFeedAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Construction fails if the inflated layout lacks ViewIds.adContainer.
     */
    val adContainer: FrameLayout = itemView.findViewById<FrameLayout>(ViewIds.adContainer)!!
}
