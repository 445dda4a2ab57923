package com.pelrevo.live

import com.google.gson.JsonElement as f_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * userId is 0 when not supplied, so treat 0 as meaning no user id.
 */
data class LoginResponse(
    @b_2("status") val status: String?,

    @b_2("token") val token: String?,
    @b_2("refresh_token") val refreshToken: String? = null,

    @b_2("message") val message: String?,

    @b_2("is_premium") val isPremium: f_2? = null,

    @b_2("id", alternate = ["user_id"]) val userId: Int = 0, // Default 0 if missing
    @b_2("username") val username: String? = null,
    @b_2("user") val user: User? = null
)
