/*
 * Holds one series as Gson reads it from the intent JSON: id is a String here, while Season ids
 * are Int. Rating and category fall back to defaults only when the key is absent, not when it is
 * null.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * isPremium stays a raw JsonElement, so any JSON shape for that key parses without error.
 */
data class Series(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "Untitled",
    @SerializedName("description") val description: String? = null,
    @SerializedName("poster") val poster: String? = null,
    @SerializedName("backdrop") val backdrop: String? = null,
    @SerializedName("rating") val rating: String? = "0.0",
    @SerializedName("category") val category: String? = "General",
    @SerializedName("year") val year: String? = null,
    @SerializedName("seasons") val seasons: List<Season>? = null,
    @SerializedName("is_premium") val isPremium: JsonElement? = null
)
