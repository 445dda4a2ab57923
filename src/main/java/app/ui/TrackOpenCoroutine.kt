/*
 * Sends a GET with the notification id to the server's open-tracking endpoint on the IO
 * dispatcher, ignoring the response body; a system property can override the default base address.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

// Reports an opened notification to the server; failures are only logged.
suspend fun trackOpen(notificationId: Int) {
    withContext(Dispatchers.IO) {
        try {
            val connection = URL(System.getProperty("aya.server", "https://admin.tvportal.example/") + "api/track_open.php?id=$notificationId")
                .openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            try {
                connection.connect()
                // Requesting the input stream makes the connection fetch the response, which is
                // closed without being read.
                connection.inputStream.use { it.close() }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
