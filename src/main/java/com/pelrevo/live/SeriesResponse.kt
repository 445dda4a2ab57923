/*
 * Gson model for a paged series list; the list may arrive under any of three keys and may be null.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class SeriesResponse(
    @SerializedName(value = "series", alternate = ["data", "items"])
    val series: List<Series>?,

    @SerializedName("current_page") val currentPage: Int = 1,
    @SerializedName("total_pages") val totalPages: Int = 1
)
