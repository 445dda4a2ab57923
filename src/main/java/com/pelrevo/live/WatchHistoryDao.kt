/*
 * Runs Room queries on watch_history: it inserts entries, reads the 50 newest by timestamp, and
 * reads the five categories with the most rows.
 */
package com.pelrevo.live

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.ui.CategoryCount

@Dao
interface WatchHistoryDao {
    @Insert
    suspend fun insert(history: WatchHistory)

    @Query("SELECT * FROM watch_history ORDER BY timestamp DESC LIMIT 50")
    suspend fun getRecentHistory(): List<WatchHistory>

    @Query("""
        SELECT category, COUNT(category) as count 
        FROM watch_history 
        GROUP BY category 
        ORDER BY count DESC 
        LIMIT 5
    """)
    /**
     * COUNT(category) skips nulls, so a group of null categories gets a count of 0.
     */
    suspend fun getTopCategories(): List<CategoryCount>
}
