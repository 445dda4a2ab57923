package app.ui

import android.util.Log
import com.pelrevo.live.ApiState

class SeasonLoader(private val viewModel: ContentViewModel, private val seriesId: Int, private val season: Int) {
    /**
     * searchActive stays true for the whole fetch and is cleared in finally, whether the fetch
     * succeeds or fails.
     */
    suspend fun load() { try { viewModel.searchActive.value = true; viewModel.detailState.value = ApiState.Loading; Log.d("EPISODES_DEBUG", "Loading Series: " + seriesId + ", Season: " + season)
            // If the fetch throws, the error is logged and detailState carries its message.
            val result = viewModel.contentRepository.fetchEpisodes(seriesId, season)
            Log.d("EPISODES_DEBUG", "Episodes Size: " + result.size); viewModel.detailState.value = ApiState.Success("series", result)
        } catch (e: Exception) { Log.e("EPISODES_ERROR", e.message ?: "Unknown Error"); viewModel.detailState.value = ApiState.Error(e.message ?: "Unknown Error")
        } finally { viewModel.searchActive.value = false } }
}
