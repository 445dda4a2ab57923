/*
 * Room entity for the continue_watching table, keyed by id, storing a stream URL with position,
 * duration, timestamp and type values.
 */
package com.pelrevo.live

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "continue_watching")
data class ContinueWatching(
    @PrimaryKey val id: String,
    val title: String,
    val poster: String?,
    val streamUrl: String,
    val position: Long,
    val duration: Long,
    val timestamp: Long,
    val type: String
)
