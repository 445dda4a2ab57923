/*
 * Holds the content screens' state, each value in a MutableLiveData, most paired with a read-only
 * alias of the same object. The first init block builds the session, API service, repository and
 * DAOs, and the second starts the home, movie and series loads. Each load runs in viewModelScope
 * through a helper handed this view model and a mode number, and the helper writes its results
 * back into these fields. The series grid and the search categories are derived and recompute from
 * seriesList and movieList.
 */
package app.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.map
import app.content.ContentRepository
import app.content.UserSession
import com.pelrevo.live.AppDatabase
import com.pelrevo.live.Series
import kotlinx.coroutines.launch

class ContentViewModel(application: Application) : AndroidViewModel(application) {
    val session: UserSession; val apiService: ApiService; val contentRepository: ContentRepository
    val continueWatchingDao: ContinueWatchingDao_Impl; val continueWatchingDaoHolder: ContinueWatchingDao_Impl

    init {
        session = UserSession(application)
        apiService = ApiClient.getInstance(application, session).api
        val database = AppDatabase.getInstance(application)
        contentRepository = ContentRepository(apiService, database.mediaDao())
        continueWatchingDaoHolder = ContinueWatchingDao_Impl(database.historyDao())
        // This cast throws during construction if continueWatchingDaoHolder.database is not the continue_watching DAO.
        continueWatchingDao = continueWatchingDaoHolder.database as ContinueWatchingDao_Impl
    }

    /**
     * These lists start empty, so observers get a value before any fetch; heroBanners is the
     * exception.
     */
    val recommendations = MutableLiveData<Any?>(emptyList<Any>())
    val recommendationsData: androidx.lifecycle.LiveData<Any?> = recommendations

    private val _banners = MutableLiveData<Any?>(emptyList<Any>())

    val movieList = MutableLiveData<Any?>(emptyList<Any>())
    val movieListData: androidx.lifecycle.LiveData<Any?> = movieList
    /**
     * Movie paging state, read by loadMovies before it launches any fetch.
     */
    var moviesPage = 1; var moviesLoaded = false; var moviesHasMore = true

    // The banners: no value until the first reply, so an observer never takes the start for "no banners"
    val heroBanners = MutableLiveData<Any?>()
    val heroBannersData: androidx.lifecycle.LiveData<Any?> = heroBanners
    var seriesPage = 1; var seriesLoaded = false; var seriesHasMore = true

    val seriesList = MutableLiveData<Any?>(emptyList<Any>())
    val seriesListData: androidx.lifecycle.LiveData<Any?> = seriesList

    val isLoading = MutableLiveData(false); val isLoadingData = isLoading
    val isLoadingMore = MutableLiveData(false); val isLoadingMoreData = isLoadingMore

    val channelStatus = MutableLiveData(emptyMap<Any, Any>()); val channelStatusData: androidx.lifecycle.LiveData<Map<Any, Any>> = channelStatus

    val searchResults = MutableLiveData<Any?>(emptyList<Any>()); val searchResultsData: androidx.lifecycle.LiveData<Any?> = searchResults

    val isSearching = MutableLiveData(false); val isSearchingData = isSearching
    val seasons = MutableLiveData<Any?>(emptyList<Any>())

    val episodesState = MutableLiveData<Any?>(emptyList<Any>()); val episodesStateData: androidx.lifecycle.LiveData<Any?> = episodesState

    /** The series grid: the loaded series (seriesList) of seriesCategory, every one for "All". */
    var seriesCategory = "All"
    /**
     * Recomputes only when seriesList changes, using whatever seriesCategory holds at that moment;
     * a category change alone does not trigger it.
     */
    val seriesItemsData = androidx.lifecycle.MediatorLiveData<List<Series>>().apply { addSource(seriesList) { value = seriesOf(seriesCategory) } }
    /**
     * The match ignores case, so "drama" keeps a series whose category is "Drama"; the cast takes
     * seriesList to hold a List of Series.
     */
    private fun seriesOf(category: String) = (seriesList.value as List<Series>).filter { category == "All" || it.category.equals(category, ignoreCase = true) }

    /**
     * Kotlin runs initializers in declaration order, so this block sits after the paging flags and
     * LiveData fields that the three loads read.
     */
    init {
        loadHome()
        loadMovies(false)
        loadSeries(false)
    }

    fun addToHistory(id: String, title: String, category: String?, type: String?) {
        viewModelScope.launch(block = HistoryContinuation(this, id, title, category, type, 0))
    }

    fun removeFromHistory(id: String) {
        viewModelScope.launch { continueWatchingDao.deleteById(id) }
    }

    fun loadHome() {
        viewModelScope.launch(block = BannersFetchContinuation(this, 0))
    }

    fun loadMovies(refresh: Boolean) {
        // Returns when movies are already loaded, or when a further page is asked for after the
        // last one: refresh=true with moviesHasMore=false returns, while refresh=false checks only
        // moviesLoaded.
        if (moviesLoaded || (refresh && !moviesHasMore)) { return }
        viewModelScope.launch(block = FetchContentContinuation(refresh, this, 0))
    }

    fun loadSeries(refresh: Boolean) {
        if (seriesLoaded || (refresh && !seriesHasMore)) { return }
        viewModelScope.launch(block = FetchContentContinuation(refresh, this, 1))
    }

    /**
     * Pushes the filtered list directly, because the mediator would not recompute until seriesList
     * next changes.
     */
    fun loadSeriesByCategory(category: String) { seriesCategory = category; seriesItemsData.value = seriesOf(category) }

    /** A series has no type of its own: every loaded series is of type "series". */
    fun loadSeriesByContentType(type: String) = loadSeriesByCategory("All")

    /** The next page, unless one is already on its way. */
    fun loadMoreSeries(category: String) { if (isLoadingMore.value != true) loadSeries(true) }

    /**
     * SeasonLoader reports through isLoading and episodesState.
     */
    fun loadSeasonEpisodes(seriesId: Int, seasonId: Int) { viewModelScope.launch { SeasonLoader(this@ContentViewModel, seriesId, seasonId).load() } }

    fun loadSeasons(seriesId: String) {
        Log.d("AYA_TEST", "ContentViewModel: loadSeasons(seriesId=" + seriesId + ") called")
        viewModelScope.launch(block = ContentLoadContinuation(this, seriesId, 1))
    }

    fun searchContent(query: String) {
        Log.d("SEARCH_DEBUG", "ContentViewModel: searchContent() called with query: '" + query + "'")
        // An empty or whitespace-only query clears the results at once, with no network call.
        if (query.isBlank()) { Log.d("SEARCH_DEBUG", "ContentViewModel: Query is blank, clearing results"); searchResults.value = emptyList<Any>(); return }
        viewModelScope.launch { doSearchContent(query) }
    }

    /** SearchActivity's history (search_history, newest first), and its trending tags: the loaded movies' categories. */
    val searchHistoryDao = AppDatabase.getInstance(application).searchHistoryDao()
    /**
     * Room's invalidation tracker reruns the DaoTransaction query each time search_history changes
     * and pushes the new rows to observers; false means the query is not wrapped in a transaction.
     */
    val searchHistory = (searchHistoryDao.database as androidx.room.RoomDatabase).invalidationTracker.createLiveData(arrayOf("search_history"), false, DaoTransaction(6, searchHistoryDao, null))
    /**
     * A value that is not a list gives an empty list, and entries that are not Movie are dropped;
     * distinct keeps first-occurrence order, so Action, Drama, Action becomes Action, Drama.
     */
    val categories = movieList.map { (it as? List<*>)?.mapNotNull { (it as? com.pelrevo.live.Movie)?.category }?.distinct() ?: emptyList() }

    /**
     * Mode 0 adds the query; removeQueryFromHistory uses mode 1 on the same writer.
     */
    fun saveToHistory(query: String) { viewModelScope.launch { SearchHistoryWriter(this@ContentViewModel, query, 0).run() } }

    fun removeQueryFromHistory(query: String) { viewModelScope.launch { SearchHistoryWriter(this@ContentViewModel, query, 1).run() } }
}
