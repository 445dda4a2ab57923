/*
 * Wraps the DAO and decides whether a playback position is worth keeping. Nearly finished items
 * are removed, very short ones are ignored, and the rest are saved with a fresh timestamp so they
 * come first in allItems. The other methods pass straight through to the DAO.
 */
package com.pelrevo.live

import androidx.lifecycle.LiveData

class ContinueWatchingRepository(private val dao: ContinueWatchingDao) {

    val allItems: LiveData<List<ContinueWatching>> = dao.getAll()

    suspend fun saveProgress(id: String, title: String, poster: String, streamUrl: String, position: Long, duration: Long, type: String) {
        // If reached 95%, delete from continue watching
        if (duration > 0 && position > duration * 0.95) {
            // For a 3600000 ms item, any position past 3420000 lands here. With duration 0 this
            // branch is skipped and only the 10 second rule applies.
            dao.deleteById(id)
        } else if (position > 10000) { // Only save if more than 10 seconds in
            val item = ContinueWatching(
                id = id,
                title = title,
                poster = poster,
                streamUrl = streamUrl,
                position = position,
                duration = duration,
                timestamp = System.currentTimeMillis(),
                type = type
            )
            dao.insert(item)
        }
    }

    suspend fun getProgress(id: String): ContinueWatching? = dao.getById(id)

    /**
     * Returns 0 when no entry exists for the id.
     */
    suspend fun getSavedPosition(id: String): Long = dao.getById(id)?.position ?: 0L

    suspend fun deleteItem(id: String) = dao.deleteById(id)

    suspend fun clearAll() = dao.deleteAll()
}
