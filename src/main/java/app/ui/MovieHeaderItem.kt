/*
 * A section title row in the movie list, shown as view type 0.
 */
package app.ui

data class MovieHeaderItem(val title: String) : ListItem() {
    /**
     * Prints as Header(title=News) rather than the data class default MovieHeaderItem(title=News).
     */
    override fun toString(): String = "Header(title=$title)"
}
