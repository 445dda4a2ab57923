/*
 * Holds one season as Gson reads it from snake_case JSON keys; seasonNumber defaults to 1 when
 * absent.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("series_id") val seriesId: Int = 0,
    @SerializedName("season_number") val seasonNumber: Int = 1,
    @SerializedName("title") val title: String = ""
)
