/*
 * Wraps ApiService calls for recommendations, similar content, movies, series, seasons, episodes
 * and banners, and turns any unsuccessful response, missing body or caught exception into an empty
 * list, so callers get an empty list rather than an error. getRecommendations reads top categories
 * from the optional WatchHistoryDao before calling the API, and addToHistory writes to that same
 * DAO. With no DAO, history writes do nothing and recommendations are requested with an empty
 * category string. The movie, series, season, episode and banner fetches log their failures, while
 * recommendations and similar content fail silently.
 */
package com.pelrevo.live

import android.util.Log

class ContentRepository(
    private val apiService: ApiService,
    private val watchHistoryDao: WatchHistoryDao? = null
) {
    suspend fun getRecommendations(
        userId: Int
    ): List<Movie> {

        return try {

            // Keeps at most the first three categories in DAO order, so Action, Drama, Comedy,
            // Horror becomes "Action,Drama,Comedy"; an empty DAO result also gives "".
            val topCategories = watchHistoryDao?.getTopCategories()
                ?.take(3)
                ?.joinToString(",") { it.category } ?: ""

            val response = apiService.getRecommendations(userId, topCategories)
            if (response.isSuccessful) {
                // A successful response with a null body or null items still yields an empty list.
                response.body()?.items ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            // This also catches exceptions from the DAO query, and nothing is logged.
            emptyList()
        }
    }

    suspend fun getSimilar(
        contentId: String,
        type: String
    ): List<Movie> {

        return try {

            val response = apiService.getSimilarContent(contentId, type)
            if (response.isSuccessful) {
                response.body()?.items ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun addToHistory(history: WatchHistory) {
        // The safe call makes this a no-op when the repository was built without a DAO.
        watchHistoryDao?.insert(history)
    }

    suspend fun getMovies(): List<Movie> {
        return try {
            val response = apiService.getMovies()
            // body() is a method call, so the non-null check cannot smart-cast it and the next
            // line reads it again with a safe call.
            if (response.isSuccessful && response.body() != null) {
                response.body()?.movies ?: emptyList()
            } else {
                // This branch also runs for a successful response with a null body, so a success
                // code can be logged here.
                Log.e("CONTENT_REPO", "Movies API Error: ${response.code()}")
                emptyList()
            }
        } catch (e: Exception) {
            Log.e("CONTENT_REPO", "Movies fetching failed", e)
            emptyList()
        }
    }

    suspend fun getSeries(): List<Series> {
        return try {
            val response = apiService.getSeries()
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
    }

    suspend fun getSeasons(seriesId: String): List<Season> {
        return try {
            val response = apiService.getSeasons(seriesId)
            
            // Debug logs for the returned data
            Log.d("SEASONS_API", "Raw Body: ${response.body()}")
            // These logs run before the success check, so they fire for error responses too,
            // showing null.
            Log.d("SEASONS_SIZE", "Size: ${response.body()?.seasons?.size}")

            if (response.isSuccessful && response.body() != null) {
                response.body()?.seasons ?: emptyList()
            } else {
                Log.e("CONTENT_REPO", "Seasons API Error: ${response.code()}")
                emptyList()
            }
        } catch (e: Exception) {
            Log.e("CONTENT_REPO", "Seasons fetching failed", e)
            emptyList()
        }
    }

    // Fetches a season's episodes with debug logging
    suspend fun getEpisodes(seasonId: Int): List<Episode> {
        return try {
            Log.d("EPISODES_DEBUG", "\ud83d\ude80 API Call: get_episodes.php?season_id=$seasonId")
            val response = apiService.getEpisodes(seasonId)
            
            if (response.isSuccessful && response.body() != null) {
                val episodes = response.body()?.episodes ?: emptyList()
                Log.d("EPISODES_DEBUG", "\u2705 Success: Found ${episodes.size} episodes")
                episodes
            } else {
                Log.e("EPISODES_DEBUG", "\u274c Failed: Code ${response.code()}")
                emptyList()
            }
        } catch (e: Exception) {
            // Unlike the other methods, this logs only the exception message and not the stack
            // trace.
            Log.e("EPISODES_DEBUG", "\u26a0\ufe0f Exception: ${e.message}")
            emptyList()
        }
    }

    suspend fun getBanners(): List<HeroBannerModel> {
        return try {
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
    }
}
