package app.ui

import android.util.Log

suspend fun ContentViewModel.loadBanners() {
    try {
        val data = contentRepository.fetchBanners()
        // Keep the current banners when the fetch returns none.
        if (!data.isEmpty()) {
            seriesStatus.value = data
        }
    } catch (e: Exception) {
        Log.e("CONTENT_VM", "Error in fetchBanners", e)
    }
}

suspend fun ContentViewModel.loadRecommendations() {
    val dao = prefs.currentId()
    homeStatus.i(contentRepository.fetchRecommendations(dao))
}
