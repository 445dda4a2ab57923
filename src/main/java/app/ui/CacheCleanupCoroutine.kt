/*
 * Runs one of two suspending background jobs for the main activity, picked by the mode given at
 * construction. Mode 0 empties the continue-watching data through the database's channel DAO. Any
 * other mode posts the current user id and device id to the service's last-seen call. run must be
 * called from a coroutine.
 */
package app.ui

import android.util.Log
import com.pelrevo.live.AppDatabase
import com.pelrevo.live.MainActivity

class CacheCleanupCoroutine(
    val activity: MainActivity,
    val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // Clear Continue Watching cache
                val db = AppDatabase.getDatabase(activity)
                db.channelDao().clearContinueWatching()
                Log.d("AYA_CLEANUP", "\u2705 Continue Watching Cache Cleared")
            }
            else -> {
                // Report this user and device to the live users endpoint
                try {
                    Log.d("LIVE_USERS", "Sending update...")
                    // The client is built from the activity and its auth manager on each run, and
                    // the same auth manager supplies both ids sent below.
                    val service = ApiClient.get(activity, activity.authManager).service
                    val response = service.updateLastSeen(
                        mapOf(
                            "user_id" to activity.authManager.getUserId(),
                            "device_id" to activity.authManager.getDeviceId()
                        )
                    )
                    // The status code is logged for any response, so a rejected request still ends
                    // here rather than in the catch block.
                    Log.d("LIVE_USERS", "Response: ${response.code()}")
                } catch (e: Exception) {
                    // Exceptions from building the client or sending the request are logged and
                    // swallowed, so run returns normally even when the report fails.
                    Log.e("LIVE_USERS", e.message ?: "ERROR")
                }
            }
        }
    }
}
