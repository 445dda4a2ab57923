/*
 * A section title row for SeriesFeedAdapter, shown as view type 0.
 */
package app.ui

public data class SeriesHeaderItem(val title: String) : ListItem() {
    /**
     * Prints as Header rather than the class name SeriesHeaderItem.
     */
    override fun toString(): String = "Header(title=$title)"
}
