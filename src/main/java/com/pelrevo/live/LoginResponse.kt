/*
 * Gson model for a login reply. Most fields are nullable. userId reads "id" or, failing that,
 * "user_id". isPremium stays a raw JsonElement, so any JSON type is accepted there.
 */
package com.pelrevo.live

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("status") val status: String?,

    @SerializedName("token") val token: String?,
    @SerializedName("refresh_token") val refreshToken: String? = null,

    @SerializedName("message") val message: String?,

    @SerializedName("is_premium") val isPremium: JsonElement? = null,

    @SerializedName("id", alternate = ["user_id"]) val userId: Int = 0, // Default 0 if missing
    @SerializedName("username") val username: String? = null,
    @SerializedName("user") val user: User? = null
)
