package com.pelrevo.live

data class ContinueWatching(
    val id: String,
    val title: String,
    val poster: String?,
    val streamUrl: String,
    val position: Long,
    val duration: Long,
    val timestamp: Long,
    val type: String
)
