/*
 * Room access to the notifications table: a newest-first LiveData list that updates as rows
 * change, inserts that replace on key conflict, a read-flag update, a lookup of read ids, and
 * single or full deletes.
 */
package com.pelrevo.live

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications ORDER BY id DESC")
    fun getAll(): LiveData<List<NotificationModel>>

    /**
     * A conflicting insert overwrites the whole row, including is_read, so it takes the incoming
     * value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notification: NotificationModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(notifications: List<NotificationModel>)

    @Query("UPDATE notifications SET is_read = 1 WHERE id = :id")
    suspend fun markAsRead(id: Int)

    @Query("SELECT id FROM notifications WHERE is_read = 1")
    suspend fun getReadIds(): List<Int>

    @Query("DELETE FROM notifications WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM notifications")
    suspend fun deleteAll()
}
