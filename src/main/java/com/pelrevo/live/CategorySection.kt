/*
 * Gson-mapped pair of a category name and its channels.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class CategorySection(
    @SerializedName("category") val category: String,
    @SerializedName("channels") val channels: List<Channel>
)
