/*
 * Gson wrapper for an episode list that may arrive under the episodes, data, items or list key.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class EpisodesResponse(
    @field:SerializedName("success")
    val success: Boolean = false,

    @field:SerializedName(value = "episodes", alternate = ["data", "items", "list"])
    val episodes: List<Episode>? = emptyList()
)
