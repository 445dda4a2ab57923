/*
 * Gson-mapped category record whose premium flag arrives as an integer, not a Boolean.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class LiveCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("is_premium") val isPremium: Int
)
