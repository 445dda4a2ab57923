/*
 * Row kinds for the movie grid: header, movie, or ad.
 */
package com.pelrevo.live

sealed class MovieListItem {
    data class Header(val title: String) : MovieListItem()
    data class MovieItem(val movie: Movie) : MovieListItem()
    object AdItem : MovieListItem()
}
