/*
 * Fetches the category and channel lists through an ApiService and returns an empty list on any
 * failure, so callers cannot tell an error from a genuinely empty catalog. Failures are only
 * logged. One constructor takes a ready service and also calls AppDatabase.holder.getDatabase,
 * discarding its result. The other gets its service from ApiClient.lock.getInstance with the given
 * session.
 */
package app.ui

import android.app.Application
import android.content.ContextWrapper
import app.content.UserSession
import com.pelrevo.live.AppDatabase
import com.pelrevo.live.Category
import com.pelrevo.live.Channel

class CatalogRepository {

    val apiService: ApiService

    constructor(context: Application, apiService: ApiService) {
        this.apiService = apiService
        // Only the call's side effect is kept; the returned database is not stored.
        AppDatabase.holder.getDatabase(context)
    }

    constructor(context: ContextWrapper, session: UserSession) {
        apiService = ApiClient.lock.getInstance(context, session).service
    }

    suspend fun getCategories(): List<Category> {
        return try {
            val r = apiService.getCategories()
            // A non-success code, a null body and a thrown exception all end as emptyList().
            if (r.isSuccessful && r.body() != null) r.body() ?: emptyList() else emptyList()
        } catch (e: Exception) {
            android.util.Log.e("API_DEBUG", "getCategories Error", e)
            emptyList()
        }
    }

    suspend fun getChannels(): List<Channel> {
        return try {
            val r = apiService.getChannels()
            android.util.Log.d("API_DEBUG", "getChannels: URL = https://admin.tvcatalog.example/api/channels.php")
            android.util.Log.d("API_DEBUG", "getChannels: Response Code = ${r.code()}")
            if (r.isSuccessful && r.body() != null) {
                val body = r.body()!!
                android.util.Log.d("API_DEBUG", "getChannels: Successfully parsed ${body.size} channels")
                if (body.isNotEmpty()) {
                    // Guarded by isNotEmpty because body[0] would throw on an empty list.
                    android.util.Log.d("API_DEBUG", "getChannels: First channel category example: '${body[0].category}'")
                }
                body
            } else {
                // The error body is read as text only for the log.
                val errBody = r.errorBody()?.string()
                android.util.Log.e("API_DEBUG", "getChannels: API Failed. Error: $errBody")
                emptyList()
            }
        } catch (e: Exception) {
            android.util.Log.e("API_DEBUG", "getChannels: Network or Parsing Exception", e)
            emptyList()
        }
    }
}
