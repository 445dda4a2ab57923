package com.pelrevo.live

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One row of the notifications table, also as api/notifications.php sends it.
 */
@Entity(tableName = "notifications")
data class NotificationModel(
    @PrimaryKey @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("image") val image: String?,
    @SerializedName("type") val type: String,
    @SerializedName("data_id") val dataId: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("created_at") val createdAt: String,
    @ColumnInfo(name = "is_read") @SerializedName("is_read") val isRead: Boolean = false
)
