package app.ui

import android.util.Log
import kotlinx.coroutines.CoroutineScope

// loadHome's body: the hero banners, then the recommendations.
class BannersFetchContinuation(val viewModel: ContentViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadBanners()
        viewModel.loadRecommendations()
    }
}

suspend fun ContentViewModel.loadBanners() {
    try {
        val data = contentRepository.fetchBanners()
        // Keep the current banners when the fetch returns none; a first reply with none is passed on
        // (the home hero then falls back to the movies).
        if (!data.isEmpty() || heroBanners.value == null) {
            heroBanners.value = data
        }
    } catch (e: Exception) {
        Log.e("CONTENT_VM", "Error in fetchBanners", e)
    }
}

suspend fun ContentViewModel.loadRecommendations() {
    val userId = session.getUserId()
    recommendations.value = contentRepository.fetchRecommendations(userId)
}
