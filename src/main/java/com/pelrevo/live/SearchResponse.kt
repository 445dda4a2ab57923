package com.pelrevo.live

import com.google.gson.annotations.SerializedName

/**
 * api/search.php's answer: the matching movies and series (a series hit has type "series").
 */
data class SearchResponse(
    @SerializedName("results") val results: List<Movie>?
)
