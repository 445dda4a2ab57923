/*
 * A Gson wrapper for the notifications reply, where success defaults to false.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("notifications") val notifications: List<NotificationModel>?
)
