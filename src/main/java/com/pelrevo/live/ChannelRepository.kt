/*
 * Fetches the channel list and the category list from apiService for coroutine callers.
 * Non-success responses, null bodies and thrown exceptions become an empty list. Coroutine
 * cancellation is rethrown rather than swallowed. getChannels also logs the response code, the
 * parsed count and the first channel's category, and logs the error body on failure.
 */
package com.pelrevo.live

import android.content.Context
import kotlinx.coroutines.CancellationException

class ChannelRepository(private val context: Context, private val apiService: ApiService) {
    private val db = AppDatabase.getInstance(context)

    /**
     * A non-success code, a null body and any exception but cancellation return an empty list.
     * Callers cannot tell an empty catalogue from a failed call.
     */
    suspend fun getChannels(): List<Channel> {
        return try {
            val response = apiService.getChannels()
            android.util.Log.d("API_DEBUG", "getChannels: URL = https://admin.tvhub.example/api/channels.php")
            android.util.Log.d("API_DEBUG", "getChannels: Response Code = ${response.code()}")

            // A 2xx response with a null body goes to the else branch, where Retrofit's errorBody
            // is null for a successful response, so the log shows null.
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                android.util.Log.d("API_DEBUG", "getChannels: Successfully parsed ${body.size} channels")
                // The sample category is logged only when at least one channel came back, so
                // body[0] is never read from an empty list.
                if (body.isNotEmpty()) {
                    android.util.Log.d("API_DEBUG", "getChannels: First channel category example: '${body[0].category}'")
                }
                body
            } else {
                val errorBody = response.errorBody()?.string()
                android.util.Log.e("API_DEBUG", "getChannels: API Failed. Error: $errorBody")
                emptyList()
            }
        } catch (e: CancellationException) {
            // A cancelled caller stops here instead of going on with an empty list.
            throw e
        } catch (e: Exception) {
            android.util.Log.e("API_DEBUG", "getChannels: Network or Parsing Exception", e)
            emptyList()
        }
    }

    suspend fun getCategories(): List<LiveCategory> {
        return try {
            val response = apiService.getCategories()
            // Unlike getChannels, this path does not log a non-success code. A 2xx response with a
            // null body also yields an empty list.
            if (response.isSuccessful) response.body() ?: emptyList() else emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            android.util.Log.e("API_DEBUG", "getCategories Error", e)
            emptyList()
        }
    }

    suspend fun saveWatchHistory(channel: Channel, position: Long) {}
    suspend fun getSavedPosition(channelId: String): Long = 0L
}
