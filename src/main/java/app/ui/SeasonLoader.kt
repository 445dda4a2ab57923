package app.ui

import android.util.Log

class SeasonLoader(private val viewModel: ContentViewModel, private val seriesId: Int, private val season: Int) {
    /**
     * searchActive stays true for the whole fetch and is cleared in finally, whether the fetch
     * succeeds or fails.
     */
    suspend fun load() { try { viewModel.searchActive.value = true; Log.d("EPISODES_DEBUG", "Loading Series: " + seriesId + ", Season: " + season)
            // If the fetch throws, the error is logged and detailState becomes an empty list.
            val result = viewModel.contentRepository.fetchEpisodes(seriesId, season)
            Log.d("EPISODES_DEBUG", "Episodes Size: " + result.size); viewModel.detailState.value = result
        } catch (e: Exception) { Log.e("EPISODES_ERROR", e.message ?: "Unknown Error"); viewModel.detailState.value = emptyList<Any>()
        } finally { viewModel.searchActive.value = false } }
}
