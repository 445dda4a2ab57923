/*
 * Room row for one watched item; a localId of 0 lets Room assign the key, and timestamp defaults
 * to creation time.
 */
package com.pelrevo.live

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watch_history")
data class WatchHistory(
    @PrimaryKey(autoGenerate = true) val localId: Int = 0,
    val contentId: String,
    val title: String,
    val category: String,
    val type: String,
    val timestamp: Long = System.currentTimeMillis()
)
