/*
 * A paged movie list. Gson takes the list from movies, data or items, and both page counts default
 * to 1.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class MovieResponse(
    @SerializedName(value = "movies", alternate = ["data", "items"])
    val movies: List<Movie>?,
    @SerializedName("current_page") val currentPage: Int = 1,
    @SerializedName("total_pages") val totalPages: Int = 1
)
