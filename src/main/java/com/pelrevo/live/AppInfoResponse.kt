package com.pelrevo.live

import com.google.gson.annotations.SerializedName

/**
 * system is read from the system_requirement key; only description is declared nullable.
 */
data class AppInfoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("version") val version: String,
    @SerializedName("size") val size: String,
    @SerializedName("last_update") val lastUpdate: String,
    @SerializedName("system_requirement") val system: String,
    @SerializedName("description") val description: String? = null
)
