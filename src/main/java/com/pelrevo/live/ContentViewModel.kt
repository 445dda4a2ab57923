/*
 * Holds the screen state for browsing movies, series, banners, seasons, episodes, recommendations
 * and similar titles, and exposes each as read-only LiveData backed by a private mutable copy.
 * Every public method launches a coroutine in viewModelScope that calls ContentRepository or
 * ContinueWatchingRepository and publishes the result. Banners, movies and series start loading as
 * soon as the instance is built; the rest load only when the UI asks for them. Seasons, episodes,
 * movies and series share one counter, so the single isLoading flag covers all of them at once.
 */
package com.pelrevo.live

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Being an AndroidViewModel, it takes the Application as its context, so it can build the auth
 * manager, HTTP client and database without holding on to an Activity.
 */
class ContentViewModel(application: Application) : AndroidViewModel(application) {

    // ===== 🔥 AUTH & SERVICES =====
    private val authManager = AuthManager(application)

    /**
     * The Retrofit client gets authManager, so API calls made through it can draw on the same auth
     * state this class reads user ids from.
     */
    private val apiService =
        RetrofitClient.getInstance(application, authManager).apiService

    private val database = AppDatabase.getInstance(application)
    /**
     * One repository serves both the network calls and the watch-history table.
     */
    private val repository = ContentRepository(apiService, database.watchHistoryDao())
    private val continueWatchingRepository =
        ContinueWatchingRepository(database.continueWatchingDao())

    /**
     * Exposed straight from the repository, so it changes with the stored continue-watching rows
     * and needs no fetch call here.
     */
    val continueWatching = continueWatchingRepository.allItems

    // ===== RECOMMENDATIONS =====
    private val _recommendations = MutableLiveData<List<Movie>>(emptyList())
    val recommendations: LiveData<List<Movie>> get() = _recommendations

    private val _similarContent = MutableLiveData<List<Movie>>(emptyList())
    val similarContent: LiveData<List<Movie>> get() = _similarContent

    // ===== CONTENT LISTS =====
    private val _movies = MutableLiveData<List<Movie>>(emptyList())
    val movies: LiveData<List<Movie>> get() = _movies

    private val _banners = MutableLiveData<List<HeroBannerModel>>(emptyList())
    val banners: LiveData<List<HeroBannerModel>> get() = _banners

    private val _series = MutableLiveData<List<Series>>(emptyList())
    val series: LiveData<List<Series>> get() = _series

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading
    // Loads running now: isLoading stays true until the last of them finishes.
    private var runningLoads = 0

    /**
     * Keys are category names, in the order they first appear in the movie list.
     */
    private val _groupedMovies =
        MutableLiveData<Map<String, List<Movie>>>(emptyMap())
    val groupedMovies: LiveData<Map<String, List<Movie>>> get() = _groupedMovies

    private val _groupedSeries =
        MutableLiveData<Map<String, List<Series>>>(emptyMap())
    val groupedSeries: LiveData<Map<String, List<Series>>> get() = _groupedSeries

    // ===== SEASONS & EPISODES =====
    val seasons = MutableLiveData<List<Season>>(emptyList())

    private val _episodes = MutableLiveData<List<Episode>>(emptyList())
    val episodes: LiveData<List<Episode>> get() = _episodes


    // =====================================================
    // INIT
    // =====================================================
    init {
        // Each call launches its own coroutine, so these three loads run independently and their
        // order here does not fix the order they finish in.
        fetchBanners()
        fetchMovies()
        fetchSeries()
    }


    // =====================================================
    // 🔥 ADD TO HISTORY
    // =====================================================
    fun addToHistory(
        id: String,
        title: String,
        category: String,
        type: String
    ) {
        viewModelScope.launch {

            val history = WatchHistory(
                contentId = id,
                title = title,
                category = category,
                type = type
            )

            repository.addToHistory(history)
        }
    }


    // =====================================================
    // 🔥 FETCH RECOMMENDATIONS
    // =====================================================
    fun fetchRecommendations() {
        viewModelScope.launch {
            // The user id is read when the coroutine runs, not when fetchRecommendations is
            // called.
            val userId = authManager.getUserId()
            val data = repository.getRecommendations(userId)
            _recommendations.postValue(data)
        }
    }


    // =====================================================
    // 🧠 FETCH SIMILAR CONTENT
    // =====================================================
    fun fetchSimilar(id: String, type: String) {
        viewModelScope.launch {
            val result = repository.getSimilar(id, type)
            _similarContent.postValue(result)
        }
    }


    // =====================================================
    // CONTINUE WATCHING
    // =====================================================
    fun deleteContinueWatching(id: String) {
        viewModelScope.launch {
            continueWatchingRepository.deleteItem(id)
        }
    }

    fun clearContinueWatching() {
        viewModelScope.launch {
            continueWatchingRepository.clearAll()
        }
    }


    // =====================================================
    // SEASONS
    // =====================================================
    fun loadSeasons(seriesId: String) {
        viewModelScope.launch {
            _isLoading.value = ++runningLoads > 0

            try {
                val result = repository.getSeasons(seriesId)
                seasons.postValue(result)
            } catch (e: Exception) {
                Log.e("CONTENT_VM", "Error fetching seasons", e)
                // Posting an empty list on failure clears any seasons left over from a series
                // loaded earlier.
                seasons.postValue(emptyList())
            } finally {
                // Sits in finally, so the counter also drops when the request throws; otherwise
                // isLoading would stay true for good.
                _isLoading.value = --runningLoads > 0
            }
        }
    }


    // =====================================================
    // EPISODES
    // =====================================================
    fun getEpisodes(seasonId: Int) {
        viewModelScope.launch {
            try {
                // The increment is inside try, but finally still undoes it, so the count stays
                // balanced whether the fetch succeeds or throws.
                _isLoading.value = ++runningLoads > 0

                Log.d("EPISODES_DEBUG", "Loading Season: $seasonId")

                val episodesList = repository.getEpisodes(seasonId)

                Log.d("EPISODES_DEBUG", "Episodes Size: ${episodesList.size}")

                _episodes.postValue(episodesList)

            } catch (e: Exception) {
                Log.e("EPISODES_ERROR", e.message ?: "Unknown Error")
                // Clears the episodes of any earlier season when this fetch fails.
                _episodes.postValue(emptyList())
            } finally {
                _isLoading.value = --runningLoads > 0
            }
        }
    }


    // =====================================================
    // FETCH MOVIES
    // =====================================================
    fun fetchMovies() {
        viewModelScope.launch {
            _isLoading.value = ++runningLoads > 0
            try {
                val moviesList = repository.getMovies()
                // An empty result keeps whatever the lists held before, which at startup is the
                // initial empty list.
                if (moviesList.isNotEmpty()) {
                    Log.d("CONTENT_VM", "Movies loaded from API: ${moviesList.size}")
                    // Assigned with .value rather than postValue, so observers get the list at
                    // once; this works because the coroutine runs on the main thread.
                    _movies.value = moviesList

                    // Movies with no category go under "Trending". Example: categories [Action,
                    // null, Action] give {"Action": [first, third], "Trending": [second]}.
                    val grouped = moviesList.groupBy { it.category ?: "Trending" }
                    _groupedMovies.value = grouped
                } else {
                    Log.d("CONTENT_VM", "Movies API returned empty, using fallback")
                }
            } catch (e: Exception) {
                // On an exception, movies and groupedMovies keep their previous values.
                Log.e("CONTENT_VM", "Error in fetchMovies", e)
            } finally {
                _isLoading.value = --runningLoads > 0
            }
        }
    }

    // =====================================================
    // FETCH SERIES
    // =====================================================
    fun fetchSeries() {
        viewModelScope.launch {
            _isLoading.value = ++runningLoads > 0
            try {
                val seriesList = repository.getSeries()
                if (seriesList.isNotEmpty()) {
                    Log.d("CONTENT_VM", "Series loaded from API: ${seriesList.size}")
                    _series.value = seriesList

                    // Series with no category go under "Popular"; the key order follows first
                    // appearance, as with movies.
                    val grouped = seriesList.groupBy { it.category ?: "Popular" }
                    _groupedSeries.value = grouped
                } else {
                    Log.d("CONTENT_VM", "Series API returned empty, using fallback")
                }
            } catch (e: Exception) {
                Log.e("CONTENT_VM", "Error in fetchSeries", e)
            } finally {
                _isLoading.value = --runningLoads > 0
            }
        }
    }

    // =====================================================
    // FETCH BANNERS
    // =====================================================
    fun fetchBanners() {
        // This load does not touch runningLoads, so banner requests do not affect isLoading.
        viewModelScope.launch {
            try {
                val bannerList = repository.getBanners()
                // An empty or failed response leaves the current banners in place.
                if (bannerList.isNotEmpty()) {
                    _banners.value = bannerList
                }
            } catch (e: Exception) {
                Log.e("CONTENT_VM", "Error in fetchBanners", e)
            }
        }
    }
}
