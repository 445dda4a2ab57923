package com.pelrevo.live

import com.google.gson.JsonElement as f_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property binds to the key in its b_2 annotation. stats reads "devices" and defaults to 1.
 */
data class User(
    @b_2("id") val id: Int,
    @b_2("username") val username: String,
    @b_2("email") val email: String? = null,
    @b_2("is_premium") val isPremium: f_2? = null,
    @b_2("expire_date") val expiryDate: String? = null,
    @b_2("devices") val stats: Int? = 1
)
