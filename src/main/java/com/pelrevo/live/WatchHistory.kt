package com.pelrevo.live

/**
 * timestamp defaults to creation time in epoch milliseconds. localId defaults to 0.
 */
data class WatchHistory(
    val localId: Int = 0,
    val contentId: String,
    val title: String,
    val category: String,
    val type: String,
    val timestamp: Long = System.currentTimeMillis()
)
