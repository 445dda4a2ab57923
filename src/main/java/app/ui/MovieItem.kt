/*
 * Wraps a Movie so it can be placed in a ListItem list.
 */
package app.ui

import com.pelrevo.live.Movie

data class MovieItem(val movie: Movie) : ListItem()
