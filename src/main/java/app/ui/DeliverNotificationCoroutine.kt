/*
 * Runs as a suspend block that stores an incoming push notification in the local database and then
 * tells the server it was delivered. The insert comes first and sits outside the try, so a failing
 * insert ends the block before any report is sent.
 */
package app.ui

import app.content.UserSession
import com.pelrevo.live.AppDatabase
import com.pelrevo.live.MyFirebaseMessagingService
import com.pelrevo.live.NotificationModel
import kotlinx.coroutines.CoroutineScope

class DeliverNotificationCoroutine(
    val service: MyFirebaseMessagingService,
    val notification: NotificationModel,
    val notificationId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val applicationContext = service.applicationContext
        val dao = AppDatabase.getInstance(applicationContext).notificationDao()
        dao.insertNotification(notification)

        val userSession = UserSession(service.applicationContext)
        val api = ApiClient.getInstance(service.applicationContext, userSession).api
        try {
            // For id 42, the request carries notification_id "42" and action "delivered".
            val params = mapOf(
                "notification_id" to notificationId.toString(),
                "action" to "delivered"
            )
            api.reportNotificationStatus(params)
        } catch (e: Exception) {
            // The delivery report is best-effort; failures are ignored.
        }
    }
}
