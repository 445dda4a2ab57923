package com.pelrevo.live

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only user, token and message may be null; each defaults to null.
 */
data class ActivationResponse(
    @b_2("success") val success: Boolean,
    @b_2("activated") val activated: Boolean,
    @b_2("user") val user: User? = null,
    @b_2("token") val token: String? = null,
    @b_2("message") val message: String? = null
)
