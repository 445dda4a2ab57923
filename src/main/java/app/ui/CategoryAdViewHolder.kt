/*
 * Holds a category ad row's container, looked up once; a layout without ViewIds.adContainer throws
 * at construction.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class CategoryAdViewHolder(val adapter: CategoryBannerAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This is looked up once per holder, so binding does not repeat findViewById.
     */
    val adContainer: FrameLayout = itemView.findViewById<FrameLayout>(ViewIds.adContainer)!!
}
