/*
 * Wraps a Series so it can appear in lists typed by ListItem; as a data class, its equality
 * follows the wrapped series.
 */
package app.ui

import com.pelrevo.live.Series

data class SeriesItem(val series: Series) : ListItem()
