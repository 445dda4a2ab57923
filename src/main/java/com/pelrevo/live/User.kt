package com.pelrevo.live

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the key in its SerializedName annotation. devices defaults to 1.
 */
data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String? = null,
    @SerializedName("is_premium") val isPremium: JsonElement? = null,
    @SerializedName("expire_date") val expiryDate: String? = null,
    @SerializedName("devices") val devices: Int? = 1
)
