package app.content

import androidx.room.RoomSQLiteQuery

import app.NotificationDao
import app.ui.ApiService
import app.ui.NotificationQueryCallable

import com.pelrevo.live.AppDatabase_Impl
import com.pelrevo.live.NotificationModel
import com.pelrevo.live.NotificationResponse

/**
 * The notifications repository: primary is the API, secondary the notifications DAO, current the
 * list LiveData and pending the unread-count LiveData.
 */
class ActionModeNotifier {
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    var current: Any? = null

    @JvmField
    var pending: Any? = null

    constructor(apiService: ApiService, notificationDao: NotificationDao) {
        this.primary = apiService
        this.secondary = notificationDao
        val allQuery = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY createdAt DESC", 0)
        val tracker = (notificationDao.database as AppDatabase_Impl).invalidationTracker
        // Both queries are registered with the database's tracker for the notifications table. The
        // list is ordered newest first, by createdAt descending.
        this.current = tracker.createLiveData(arrayOf("notifications"), false, NotificationQueryCallable(notificationDao, allQuery, 0))
        // Counts only rows whose is_read is 0.
        val unreadQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications WHERE is_read = 0", 0)
        this.pending = tracker.createLiveData(arrayOf("notifications"), false, NotificationQueryCallable(notificationDao, unreadQuery, 1))
    }

    suspend fun fetchNotifications() {
        try {
            val response = (primary as ApiService).getNotifications()
            // An unsuccessful response, a missing body or a missing list all return without
            // writing. Exceptions are printed and swallowed.
            if (!response.isSuccessful) return
            val body = response.body() as NotificationResponse? ?: return
            val list: List<NotificationModel> = body.notifications ?: return
            val repo = secondary as NotificationDao
            repo.insertAll(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun sendClickEvent(notificationId: Int) {
        try {
            val api = primary as ApiService
            // Both values are sent as strings; id 42 becomes "42".
            val clickData = mapOf(
                "notification_id" to notificationId.toString(),
                "action" to "clicked"
            )
            api.trackNotification(clickData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
