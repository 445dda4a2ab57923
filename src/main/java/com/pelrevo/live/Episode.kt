/*
 * Gson model for one episode whose JSON keys vary between feeds. Each field lists alternate names,
 * and any one of them fills it.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and a key missing from
 * the JSON keeps its default. isPremium stays a raw JsonElement so that a number, string or
 * boolean all parse.
 */
data class Episode(
    @field:SerializedName(value = "id", alternate = ["episode_id"])
    val id: Int = 0,

    @field:SerializedName(value = "series_id", alternate = ["seriesId", "parent_id"])
    val seriesId: Int = 0,

    @field:SerializedName(value = "season_id", alternate = ["seasonId", "season"])
    val seasonId: Int = 0,

    @field:SerializedName(value = "episode_number", alternate = ["episode_num", "number", "sort"])
    val episodeNumber: Int = 1,

    @field:SerializedName(value = "title", alternate = ["name", "ep_title"])
    val title: String? = "Untitled",

    @field:SerializedName(value = "stream_url", alternate = ["url", "streamUrl", "link", "file"])
    val streamUrl: String? = "",

    @field:SerializedName(value = "thumbnail", alternate = ["image", "thumb", "poster", "preview"])
    val thumbnail: String? = null,

    @field:SerializedName(value = "is_premium", alternate = ["premium", "vip"])
    val isPremium: JsonElement? = null
)
