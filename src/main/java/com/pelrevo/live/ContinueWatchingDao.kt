/*
 * Room access to the continue_watching table. It offers a LiveData list with the newest timestamp
 * first, lookup and deletion by id, and inserts that replace any conflicting row. Replacing on
 * insert is what lets saved progress be overwritten.
 */
package com.pelrevo.live

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ContinueWatchingDao {
    @Query("SELECT * FROM continue_watching ORDER BY timestamp DESC")
    fun getAll(): LiveData<List<ContinueWatching>>

    @Query("SELECT * FROM continue_watching WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): ContinueWatching?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ContinueWatching)

    @Query("DELETE FROM continue_watching WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM continue_watching")
    suspend fun deleteAll()
}
