/*
 * Inserts one watch history entry through the repository's DAO. Any failure is logged and not
 * passed on to the caller.
 */
package app.ui

import android.util.Log
import com.pelrevo.live.WatchHistory
import kotlinx.coroutines.CoroutineScope

// addToHistory's body: saves one watch_history row. The most frequent categories of these rows
// pick the recommendations.
class HistoryContinuation(
    val viewModel: ContentViewModel,
    val id: String,
    val title: String,
    val category: String?,
    val type: String?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null category or type is stored as an empty string. If watchHistoryDao is null, !!
            // throws NullPointerException, and the catch logs it like any other error.
            viewModel.contentRepository.watchHistoryDao!!.insert(
                WatchHistory(contentId = id, title = title, category = category ?: "", type = type ?: "")
            )
        } catch (e: Exception) {
            Log.e("CONTENT_VM", "Error in addToHistory", e)
        }
    }
}
