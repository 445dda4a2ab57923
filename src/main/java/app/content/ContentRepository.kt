/*
 * Fetches the app's content lists (banners, search results, movies and series by year, seasons,
 * episodes and recommendations) from ApiService and turns every kind of failure into an empty
 * list. Each method stands alone: it calls one API method, returns the list from a successful
 * body, and otherwise logs and returns emptyList(). Exceptions are caught the same way. Only
 * fetchRecommendations reads the watch-history DAO: it counts watch_history rows per category
 * through Room, keeps the top three and sends them to the API as one comma-joined string. Callers
 * cannot tell a failure from a genuinely empty result.
 */
package app.content

import android.os.CancellationSignal
import android.util.Log
import com.pelrevo.live.Movie
import com.pelrevo.live.Season
import app.ui.ApiService
import data.QueryCallable
import app.ui.ResultMapper
import app.ui.WatchHistoryDao_Impl
import androidx.room.CoroutinesRoom

/**
 * The content API and the watch-history DAO that picks the recommended categories.
 */
class ContentRepository(
    @JvmField val kind: Int,
    @JvmField var apiService: ApiService,
    @JvmField var watchHistoryDao: WatchHistoryDao_Impl?
) {

    /**
     * Builds the repository with kind fixed at 1; kind is only stored, and no method below reads
     * it.
     */
    constructor(apiService: ApiService, historyDao: WatchHistoryDao_Impl?) : this(1, apiService, historyDao)

    /**
     * The return type is inferred from the banners list. A successful response with a null body
     * goes to the error branch and logs the status code, and any thrown exception is logged with
     * its stack trace; both paths return an empty list.
     */
    suspend fun fetchBanners() = try {
        val response = apiService.getBanners()
        if (response.isSuccessful && response.body() != null) {
            response.body()?.banners ?: emptyList()
        } else {
            Log.e("CONTENT_REPO", "Banners API Error: ${response.code()}")
            emptyList()
        }
    } catch (e: Exception) {
        Log.e("CONTENT_REPO", "Banners fetching failed", e)
        emptyList()
    }

    /**
     * The failure branches build emptyList<Any>(), so the declared type is List<*>. A missing
     * results field, an error code and an exception all give an empty list.
     */
    suspend fun fetchSearchContent(query: String): List<*> {
        Log.d("SEARCH_DEBUG", "ContentRepository: searchContent() called with query: '$query'")
        return try {
            Log.d("SEARCH_DEBUG", "ContentRepository: Calling apiService.search('$query')")
            val response = apiService.search(query)
            Log.d("SEARCH_DEBUG", "ContentRepository: API Response received. Code: ${response.code()}")
            if (response.isSuccessful && response.body() != null) {
                val results = response.body()?.results ?: emptyList()
                Log.d("SEARCH_DEBUG", "ContentRepository: Success! Results count: ${results.size}")
                results
            } else {
                Log.e("SEARCH_DEBUG", "ContentRepository: Search API Error: ${response.code()}")
                emptyList<Any>()
            }
        } catch (e: Exception) {
            Log.e("SEARCH_DEBUG", "ContentRepository: Search failed with exception: ${e.message}", e)
            emptyList<Any>()
        }
    }

    /**
     * Recommendations are requested even without history: with no DAO, or a null query result, the
     * categories argument is an empty string. Only isSuccessful is checked, so a null body also
     * ends as an empty list, and no failure branch logs anything.
     */
    suspend fun fetchRecommendations(userId: Int): List<Movie> = try {
        val dao = watchHistoryDao
        val categories = if (dao != null) {
            // the three most watched categories, joined for the request
            val query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT category, COUNT(*) as count FROM watch_history GROUP BY category ORDER BY count DESC",
                0
            )
            // A fresh signal for each call lets Room cancel the running query if the calling
            // coroutine is cancelled.
            val signal = CancellationSignal()
            // Runs the grouped query outside a transaction, and the result is cast to a nullable
            // list. Rows arrive in descending count order, so take(3) keeps the three most
            // frequent; if ResultMapper(0) turns the first four rows into a, b, c and d, the
            // string is "a,b,c".
            val list = CoroutinesRoom.execute(
                dao.database,
                false,
                signal,
                QueryCallable(8, dao, query)
            ) as List<*>?
            list?.take(3)?.joinToString(",", transform = ResultMapper(0)) ?: ""
        } else {
            ""
        }
        val response = apiService.getRecommendations(userId, categories)
        if (response.isSuccessful) {
            response.body()?.items ?: emptyList()
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Follows the same pattern as fetchBanners for one year's movies; the year is passed to the
     * API unchecked.
     */
    suspend fun fetchMovies(year: Int) = try {
        val response = apiService.getMovies(year)
        if (response.isSuccessful && response.body() != null) {
            response.body()?.movies ?: emptyList()
        } else {
            Log.e("CONTENT_REPO", "Movies API Error: ${response.code()}")
            emptyList()
        }
    } catch (e: Exception) {
        Log.e("CONTENT_REPO", "Movies fetching failed", e)
        emptyList()
    }

    /**
     * Follows the same pattern as fetchMovies, reading the series field of the body instead.
     */
    suspend fun fetchSeries(year: Int) = try {
        val response = apiService.getSeries(year)
        if (response.isSuccessful && response.body() != null) {
            response.body()?.series ?: emptyList()
        } else {
            Log.e("CONTENT_REPO", "Series API Error: ${response.code()}")
            emptyList()
        }
    } catch (e: Exception) {
        Log.e("CONTENT_REPO", "Series fetching failed", e)
        emptyList()
    }

    suspend fun fetchSeasons(seriesId: String): List<Season> {
        Log.d("APP_TEST", "ContentRepository: getSeasons(seriesId='$seriesId') called")
        return try {
            // This string is only written to the log; the request itself is built by
            // apiService.getSeasons from seriesId.
            val fullUrl = "https://admin.contentapp.example/api/get_seasons.php?series_id=$seriesId"
            Log.d("APP_TEST", "ContentRepository: Executing API Call to: $fullUrl")
            val response = apiService.getSeasons(seriesId)
            Log.d("APP_TEST", "ContentRepository: Response received. Code = ${response.code()}")
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    Log.d("APP_TEST", "ContentRepository: Response Body success = ${body.success}")
                    Log.d("APP_TEST", "ContentRepository: Seasons list count = ${body.seasons.size}")
                    // Each season's id, title and number is logged, and then the list is returned
                    // unchanged.
                    if (body.seasons.isNotEmpty()) {
                        body.seasons.forEachIndexed { index, season ->
                            Log.d("APP_TEST", "ContentRepository: Season[$index]: ID=${season.id}, Title='${season.title}', Number=${season.seasonNumber}")
                        }
                    } else {
                        Log.d("APP_TEST", "ContentRepository: Seasons list is empty in response body")
                    }
                    body.seasons
                } else {
                    Log.e("APP_TEST", "ContentRepository: Response body is null")
                    emptyList()
                }
            } else {
                // The error body is read as text only for the log message; a missing error body
                // logs as null.
                val error = response.errorBody()?.string()
                Log.e("APP_TEST", "ContentRepository: Seasons API Error: ${response.code()}, body: $error")
                emptyList()
            }
        } catch (e: Exception) {
            Log.e("APP_TEST", "ContentRepository: Seasons fetching failed with exception: ${e.message}", e)
            emptyList()
        }
    }

    /**
     * Mirrors fetchBanners but logs only the exception message, without its stack trace.
     */
    suspend fun fetchEpisodes(seriesId: Int, seasonId: Int) = try {
        Log.d("EPISODES_DEBUG", "🚀 API Call: get_episodes.php?series_id=$seriesId&season_id=$seasonId")

        val response = apiService.getEpisodes(seriesId, seasonId)

        if (response.isSuccessful && response.body() != null) {
            val episodes = response.body()?.episodes ?: emptyList()
            Log.d("EPISODES_DEBUG", "✅ Success: Found ${episodes.size} episodes")
            episodes
        } else {
            Log.e("EPISODES_DEBUG", "❌ Failed: Code ${response.code()}")
            emptyList()
        }
    } catch (e: Exception) {
        Log.e("EPISODES_DEBUG", "⚠️ Exception: " + e.message)
        emptyList()
    }
}
