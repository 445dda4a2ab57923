/*
 * Runs a ContentViewModel load chosen by kind: kind 1 fetches the seasons for a series id, and any
 * other kind runs a search with the argument as its query. Each loader raises its own busy flag,
 * writes the repository's list to a value, puts an empty list there when the fetch throws, and
 * clears the flag in a finally block so it drops on success, failure or cancellation.
 */
package app.ui

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * The body ContentViewModel launches for kind 1 (doLoadSeasons) and 2 (doSearchContent), each given
 * argument.
 */
class ContentLoadContinuation(val viewModel: ContentViewModel, val argument: String, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 1, such as 2 or 0, falls through to the search.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        1 -> viewModel.doLoadSeasons(argument)
        else -> viewModel.doSearchContent(argument)
    }
}

suspend fun ContentViewModel.doLoadSeasons(seriesId: String) {
    Log.d("AYA_TEST", "ContentViewModel: Inside viewModelScope.launch for loadSeasons")
    isLoading.value = true
    try {
        try {
            Log.d("AYA_TEST", "ContentViewModel: Calling repository.getSeasons($seriesId)")
            val list = contentRepository.fetchSeasons(seriesId)
            Log.d("AYA_TEST", "ContentViewModel: Repository returned ${list.size} seasons")
            seasons.value = list
            Log.d("AYA_TEST", "ContentViewModel: seasons LiveData updated with .value = data (count: ${list.size})")
        } catch (e: Exception) {
            Log.e("AYA_TEST", "ContentViewModel: Error fetching seasons", e)
            // On failure the list is replaced with an empty one, so seasons from an earlier series
            // do not stay shown.
            seasons.value = emptyList<Any>()
        }
    } finally {
        isLoading.value = false
        Log.d("AYA_TEST", "ContentViewModel: isLoading set to false")
    }
}

suspend fun ContentViewModel.doSearchContent(query: String) {
    Log.d("SEARCH_DEBUG", "ContentViewModel: Inside viewModelScope.launch for search")
    // Same flag pattern as doLoadSeasons: set here and cleared in the finally block on every exit.
    isSearching.value = true
    try {
        try {
            Log.d("SEARCH_DEBUG", "ContentViewModel: Calling repository.searchContent('$query')")
            val list = contentRepository.fetchSearchContent(query)
            Log.d("SEARCH_DEBUG", "ContentViewModel: Repository returned ${list.size} results")
            searchResults.value = list
            Log.d("SEARCH_DEBUG", "ContentViewModel: searchResults LiveData updated")
        } catch (e: Exception) {
            Log.e("SEARCH_DEBUG", "ContentViewModel: Search Error", e)
            // As with seasons, a failed search clears the earlier results instead of keeping them.
            searchResults.value = emptyList<Any>()
        }
    } finally {
        isSearching.value = false
        Log.d("SEARCH_DEBUG", "ContentViewModel: isSearchLoading set to false")
    }
}
