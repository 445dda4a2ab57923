/*
 * Keeps notifications in a local Room table and exposes them as two LiveData queries, while
 * network calls refill that table and report clicks. The constructor builds both LiveData objects
 * on the DAO database's invalidation tracker, so writes to the notifications table, such as the
 * insertAll in fetchNotifications, let observed queries re-run. Both suspend functions catch their
 * own exceptions, so callers never see one.
 */
package app.content

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery

import app.NotificationDao_Impl
import app.ui.ApiService
import app.ui.NotificationQueryCallable

import com.pelrevo.live.NotificationModel

/**
 * The notifications repository: the API, the notifications DAO, the list LiveData and the
 * unread-count LiveData.
 */
class NotificationRepository {
    @JvmField
    val apiService: ApiService

    @JvmField
    val notificationDao: NotificationDao_Impl

    /**
     * Star-projected, so observers must cast each emitted value themselves.
     */
    @JvmField
    val notifications: LiveData<*>

    @JvmField
    val unreadCount: LiveData<*>

    constructor(apiService: ApiService, notificationDao: NotificationDao_Impl) {
        this.apiService = apiService
        this.notificationDao = notificationDao
        // The query has no bind parameters, hence the argument count of 0.
        val allQuery = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY createdAt DESC", 0)
        // The false argument to createLiveData runs each query outside a transaction.
        val tracker = notificationDao.database.invalidationTracker
        // Both queries are registered with the database's tracker for the notifications table. The
        // list is ordered newest first, by createdAt descending.
        this.notifications = tracker.createLiveData(arrayOf("notifications"), false, NotificationQueryCallable(notificationDao, allQuery, 0))
        // Counts only rows whose is_read is 0.
        val unreadQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications WHERE is_read = 0", 0)
        this.unreadCount = tracker.createLiveData(arrayOf("notifications"), false, NotificationQueryCallable(notificationDao, unreadQuery, 1))
    }

    suspend fun fetchNotifications() {
        try {
            val response = apiService.getNotifications()
            // An unsuccessful response, a missing body or a missing list all return without
            // writing. Exceptions are printed and swallowed.
            if (!response.isSuccessful) return
            val body = response.body() ?: return
            val list: List<NotificationModel> = body.notifications ?: return
            // Rows go straight from the response into the table, and the LiveData fields pick them
            // up through the tracker.
            notificationDao.insertAll(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun sendClickEvent(notificationId: Int) {
        try {
            // Both values are sent as strings; id 42 becomes "42".
            val clickData = mapOf(
                "notification_id" to notificationId.toString(),
                "action" to "clicked"
            )
            // A failed send is only printed, and this method makes no retry.
            apiService.trackNotification(clickData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
