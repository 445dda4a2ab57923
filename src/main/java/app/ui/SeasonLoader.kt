package app.ui

import android.util.Log
import com.pelrevo.live.ApiState

class SeasonLoader(private val viewModel: ContentViewModel, private val seriesId: Int, private val season: Int) {
    /**
     * isLoading stays true for the whole fetch and is cleared in finally, whether the fetch
     * succeeds or fails.
     */
    suspend fun load() { try { viewModel.isLoading.value = true; viewModel.episodesState.value = ApiState.Loading; Log.d("EPISODES_DEBUG", "Loading Series: " + seriesId + ", Season: " + season)
            // If the fetch throws, the error is logged and episodesState carries its message.
            val result = viewModel.contentRepository.fetchEpisodes(seriesId, season)
            Log.d("EPISODES_DEBUG", "Episodes Size: " + result.size); viewModel.episodesState.value = ApiState.Success("series", result)
        } catch (e: Exception) { Log.e("EPISODES_ERROR", e.message ?: "Unknown Error"); viewModel.episodesState.value = ApiState.Error(e.message ?: "Unknown Error")
        } finally { viewModel.isLoading.value = false } }
}
