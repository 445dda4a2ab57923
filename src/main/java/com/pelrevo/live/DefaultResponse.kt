/*
 * Gson target for a reply carrying a success flag, an optional message and an optional status
 * string.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class DefaultResponse(
    @field:SerializedName("success") val success: Boolean,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("status") val status: String? = null
)
