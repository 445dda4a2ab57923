/*
 * Room queries on the channels table: all rows as observable LiveData or as one suspend read, a
 * bulk insert that replaces conflicting rows, and a full delete.
 */
package com.pelrevo.live

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChannelDao {
    @Query("SELECT * FROM channels")
    fun getAllChannels(): LiveData<List<Channel>>

    @Query("SELECT * FROM channels")
    suspend fun getAllChannelsSync(): List<Channel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(channels: List<Channel>)

    @Query("DELETE FROM channels")
    suspend fun deleteAll()
}
