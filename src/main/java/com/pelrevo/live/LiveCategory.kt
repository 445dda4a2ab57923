package com.pelrevo.live

import com.google.gson.annotations.SerializedName as b_2

/**
 * isPremium is kept as the raw Int, not mapped to a Boolean.
 */
data class LiveCategory(
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("image") val image: String,
    @b_2("is_premium") val isPremium: Int
)
