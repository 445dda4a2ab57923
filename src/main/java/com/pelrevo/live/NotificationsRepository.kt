/*
 * Keeps a local notification store in step with the server and forwards user actions to it.
 * Screens observe the stored list, refreshNotifications replaces it with the server's list while
 * keeping local read flags, and mark, delete, clear and save write straight to the DAO. Click and
 * delivery tracking calls the API and drops any error.
 */
package com.pelrevo.live

import androidx.lifecycle.LiveData

class NotificationsRepository(
    private val apiService: ApiService,
    private val notificationDao: NotificationDao
) {
    /**
     * Read once at construction, so callers watch this LiveData for changes, and the suspend
     * methods below return nothing.
     */
    val allNotifications: LiveData<List<NotificationModel>> = notificationDao.getAll()

    suspend fun refreshNotifications() {
        try {
            val response = apiService.getNotifications()
            if (response.isSuccessful) {
                // A failed response, a null body or a null list leaves stored rows unchanged.
                // Rows already read here stay read when the server sends them again.
                response.body()?.notifications?.let { 
                    val readIds = notificationDao.getReadIds()
                    notificationDao.insertAll(it.map { n -> if (n.id in readIds) n.copy(isRead = true) else n })
                }
            }
        } catch (e: Exception) {
            // Network or parsing errors are printed and swallowed, so the caller finishes normally
            // even when the refresh fails.
            e.printStackTrace()
        }
    }

    suspend fun markAsRead(id: Int) {
        notificationDao.markAsRead(id)
    }

    suspend fun deleteNotification(id: Int) {
        notificationDao.deleteById(id)
    }

    suspend fun clearAll() {
        notificationDao.deleteAll()
    }

    suspend fun saveNotification(notification: NotificationModel) {
        notificationDao.insert(notification)
    }

    /**
     * Click and delivery tracking differ only in the action value; the id goes as a string, and
     * errors are printed so tracking never fails its caller.
     */
    suspend fun trackClick(notificationId: Int) {
        try {
            apiService.trackNotification(mapOf("notification_id" to notificationId.toString(), "action" to "clicked"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun trackDelivery(notificationId: Int) {
        try {
            apiService.trackNotification(mapOf("notification_id" to notificationId.toString(), "action" to "delivered"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
