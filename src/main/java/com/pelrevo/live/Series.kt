package com.pelrevo.live

import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.JsonElement as PremiumFlag

/**
 * The id is a String here, while Season ids are Int. openEpisodes maps a non-numeric id to 0.
 * Nullable fields get their display fallbacks in SeriesDetailsActivity.
 */
data class Series(
    @JsonField("id") val id: String = "",
    @JsonField("title") val title: String = "Untitled",
    @JsonField("description") val description: String? = null,
    @JsonField("poster") val poster: String? = null,
    @JsonField("backdrop") val backdrop: String? = null,
    @JsonField("rating") val rating: String? = "0.0",
    @JsonField("category") val category: String? = "General",
    @JsonField("year") val year: String? = null,
    @JsonField("seasons") val seasons: List<Season>? = null,
    @JsonField("is_premium") val isPremium: PremiumFlag? = null
)
