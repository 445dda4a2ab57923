package com.pelrevo.live

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A response with no "success" key reads as failed, and a missing list reads as empty.
 */
data class SeasonsResponse(
    @JsonField("success") val success: Boolean = false,
    @JsonField("seasons") val seasons: List<Season> = emptyList()
)
