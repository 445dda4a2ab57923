/*
 * Wraps a seasons reply: a success flag plus the seasons, empty when absent.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class SeasonsResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("seasons") val seasons: List<Season> = emptyList()
)
