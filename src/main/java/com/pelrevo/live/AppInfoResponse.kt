package com.pelrevo.live

import com.google.gson.annotations.SerializedName

/**
 * Only description is declared nullable.
 */
data class AppInfoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("version") val version: String,
    @SerializedName("size") val size: String,
    @SerializedName("last_update") val lastUpdate: String,
    @SerializedName("system_requirement") val systemRequirement: String,
    @SerializedName("description") val description: String? = null
)
