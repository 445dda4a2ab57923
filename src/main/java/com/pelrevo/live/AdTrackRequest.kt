/*
 * Describes one ad event to report; each SerializedName maps a camelCase property to its
 * snake_case JSON key.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class AdTrackRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("ad_type") val adType: String,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("revenue") val revenue: Double,
    @SerializedName("screen_name") val screenName: String
)
