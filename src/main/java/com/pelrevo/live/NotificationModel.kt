package com.pelrevo.live

import com.google.gson.annotations.SerializedName

/**
 * One row of the notifications table, also as api/notifications.php sends it.
 */
data class NotificationModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("image") val image: String?,
    @SerializedName("type") val type: String,
    @SerializedName("data_id") val dataId: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("is_read") val isRead: Boolean = false
)
