/*
 * A Gson model of a catalogue item. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor. Keys missing from the JSON then keep these defaults, such as
 * type "movie" and isPremium false.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

/**
 * One movie as api/movies.php, search.php and recommendations.php send it. url is the stream address under the
 * name some callers read.
 */
data class Movie(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("poster") val poster: String? = null,
    @SerializedName("backdrop") val backdrop: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("type") val type: String? = "movie",
    @SerializedName("video_url") val streamUrl: String? = null,
    @SerializedName("trailer_url") val trailerUrl: String? = null,
    @SerializedName("is_premium") val isPremium: Boolean? = false
) {
    /**
     * Computed from streamUrl on every read. It has no backing field, so Gson neither reads nor
     * writes it.
     */
    val url: String? get() = streamUrl
}
