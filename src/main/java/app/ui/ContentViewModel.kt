package app.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import app.content.UserSession
import com.pelrevo.live.AppDatabase
import kotlinx.coroutines.launch

class ContentViewModel(application: Application) : AndroidViewModel(application) {
    val prefs: UserSession; val repository: ApiService; val contentRepository: ContentRepository
    val contentDao: t2.t_2; val historyDao: MultiDelegate

    init {
        prefs = UserSession(application)
        repository = ApiClient.getInstance(application, prefs).api
        val database = AppDatabase.getInstance(application)
        contentRepository = ContentRepository(repository, database.mediaDao())
        historyDao = MultiDelegate(database.historyDao())
        // This cast throws during construction if historyDao.items is not a t2.t_2.
        contentDao = historyDao.items as t2.t_2
    }

    /**
     * Each ...Data property is the same object exposed read-only as LiveData.
     */
    val homeStatus = MutableLiveData<Any?>(emptyList<Any>())
    val homeStatusData: androidx.lifecycle.LiveData<Any?> = homeStatus

    private val _banners = MutableLiveData<Any?>(emptyList<Any>())

    val moviesStatus = MutableLiveData<Any?>(emptyList<Any>())
    val moviesStatusData: androidx.lifecycle.LiveData<Any?> = moviesStatus
    /**
     * The page counter starts at 1. The loaded and hasMore flags gate loadMovies, and the series
     * flags below work the same way.
     */
    var moviesPage = 1; var moviesLoaded = false; var moviesHasMore = true

    val seriesStatus = MutableLiveData<Any?>(emptyList<Any>())
    val seriesStatusData: androidx.lifecycle.LiveData<Any?> = seriesStatus
    var seriesPage = 1; var seriesLoaded = false; var seriesHasMore = true

    val seasonsStatus = MutableLiveData<Any?>(emptyList<Any>())
    val seasonsStatusData: androidx.lifecycle.LiveData<Any?> = seasonsStatus

    val searchActive = MutableLiveData(false); val searchActiveData = searchActive
    val favoriteFlag = MutableLiveData(false); val favoriteFlagData = favoriteFlag

    val channelStatus = MutableLiveData(emptyMap<Any, Any>()); val channelStatusData = MutableLiveData(emptyMap<Any, Any>())

    val searchResults = MutableLiveData<Any?>(emptyList<Any>()); val searchResultsData: androidx.lifecycle.LiveData<Any?> = searchResults

    val playbackState = MutableLiveData(false); val playbackStateData = playbackState
    val errorState = MutableLiveData<Any?>(emptyList<Any>())

    val detailState = MutableLiveData<Any?>(emptyList<Any>()); val detailStateData: androidx.lifecycle.LiveData<Any?> = detailState

    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * the LiveData fields, or the loads would write to fields that are still null.
     */
    init {
        loadHome()
        loadMovies(false)
        loadSeries(false)
    }

    fun addToHistory(id: String, title: String, poster: String?, streamUrl: String?) {
        viewModelScope.launch(block = HistoryContinuation(this, id, title, poster, streamUrl, 0))
    }

    fun loadHome() {
        viewModelScope.launch(block = BannersFetchContinuation(this, 0))
    }

    fun loadMovies(refresh: Boolean) {
        // Skipped once loading is complete, or when a refresh is asked for and no pages remain.
        if (moviesLoaded || (refresh && !moviesHasMore)) { return }
        // The last argument selects movies (0); loadSeries passes 1 for series.
        viewModelScope.launch(block = FetchContentContinuation(refresh, this, 0))
    }

    fun loadSeries(refresh: Boolean) {
        if (seriesLoaded || (refresh && !seriesHasMore)) { return }
        viewModelScope.launch(block = FetchContentContinuation(refresh, this, 1))
    }

    fun loadSeasons(seriesId: String) {
        Log.d("AYA_TEST", "ContentViewModel: loadSeasons(seriesId=" + seriesId + ") called")
        // One continuation class serves both uses: mode 1 loads seasons and mode 2 runs a search.
        viewModelScope.launch(block = ContentLoadContinuation(this, seriesId, 1))
    }

    fun searchContent(query: String) {
        Log.d("SEARCH_DEBUG", "ContentViewModel: searchContent() called with query: '" + query + "'")
        // A blank query clears the results with no network call.
        if (query.isBlank()) { Log.d("SEARCH_DEBUG", "ContentViewModel: Query is blank, clearing results"); searchResults.value = emptyList<Any>(); return }
        viewModelScope.launch(block = ContentLoadContinuation(this, query, 2))
    }
}
