package com.pelrevo.live

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults apply when a key is absent, so a season missing "season_number" counts as season 1.
 */
data class Season(
    @JsonField("id") val id: Int = 0,
    @JsonField("series_id") val seriesId: Int = 0,
    @JsonField("season_number") val seasonNumber: Int = 1,
    @JsonField("title") val title: String = ""
)
