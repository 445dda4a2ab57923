/*
 * Wraps a LiveCategory as one ListItem entry for mixed lists.
 */
package app.ui

import com.pelrevo.live.LiveCategory

data class CategoryItem(val category: LiveCategory) : ListItem()
