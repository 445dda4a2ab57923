/*
 * Holds a Gson-mapped activation reply: two plain Boolean flags, plus user, token and message as
 * nullable fields.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class ActivationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("activated") val activated: Boolean,
    @SerializedName("user") val user: User? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("message") val message: String? = null
)
