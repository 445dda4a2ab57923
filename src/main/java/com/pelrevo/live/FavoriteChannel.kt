/*
 * Holds one favorite channel: its id, name, logo and stream URL.
 */
package com.pelrevo.live

data class FavoriteChannel(
    val id: String,
    val name: String,
    val logo: String,
    val stream_url: String
)
