/*
 * One callback type drives most of the search screen, chosen by an integer mode. Mode 0 handles a
 * tapped result: it enforces premium access, routes by content type and records the title in
 * history. Modes 1 and 2 replay or delete a history query. Modes 3 to 5 render history, trending
 * chips and results as the view model emits them. Any other mode treats the value as a loading
 * flag and swaps the shimmer in or out. Every branch casts value blindly, so each instance must be
 * attached only to a source of the matching type.
 */
package app.ui

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import com.pelrevo.live.Movie
import com.pelrevo.live.R
import com.pelrevo.live.SearchActivity
import com.pelrevo.live.Series
import com.pelrevo.live.SeriesDetailsActivity
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.pelrevo.live.showPremiumDialog

class SearchResultsHandler(
    val activity: SearchActivity,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (mode) {
            0 -> {
                val it = value as Movie
                // Comparing with true treats a null isPremium as free content; the dialog appears
                // only for premium items when the user lacks premium.
                if (it.isPremium == true && !activity.authManager.isPremium()) {
                    activity.showPremiumDialog()
                } else {
                    when (it.type) {
                        "series" -> {
                            // Series details receive a Series rebuilt from the Movie fields and
                            // serialized with Gson, with the premium flag wrapped as a JSON
                            // boolean.
                            val series = Series(
                                id = it.id,
                                title = it.title,
                                description = it.description,
                                poster = it.poster,
                                backdrop = it.backdrop,
                                rating = it.rating,
                                category = it.category,
                                year = it.year,
                                isPremium = JsonPrimitive(it.isPremium == true)
                            )
                            val intent = Intent(activity, SeriesDetailsActivity::class.java).apply {
                                putExtra("SERIES_JSON", Gson().toJson(series))
                            }
                            activity.startActivity(intent)
                        }
                        "channel" -> {
                            // The navigation runs inside the lambda given to showInterstitial, so
                            // opening the channel or movie depends on the ad manager invoking it.
                            activity.adManager.showInterstitial(activity, 3) {
                                activity.openChannel(it)
                            }
                        }
                        else -> {
                            activity.adManager.showInterstitial(activity, 4) {
                                activity.openMovie(it)
                            }
                        }
                    }
                }
                // The title is saved after every tap, including when the premium dialog blocks
                // opening.
                activity.searchViewModel.saveToHistory(it.title)
            }
            1 -> {
                val query = value as String
                // Passing true also submits the query, so tapping a history entry re-runs that
                // search.
                activity.binding.searchView.setQuery(query, true)
            }
            2 -> {
                val query = value as String
                activity.searchViewModel.removeQueryFromHistory(query)
            }
            3 -> {
                val history = value as List<SearchHistory>
                // History is shown only while the search box is empty, so history updates that
                // arrive while a query is typed do not replace the results view.
                if (activity.binding.searchView.query.toString().isEmpty()) {
                    activity.historyAdapter.submitList(history)
                    activity.binding.historySection.visibility = if (history.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                val tags = value as List<String>
                // Existing chips are cleared first so each emission rebuilds the row instead of
                // appending duplicates.
                activity.binding.chipGroupTrending.removeAllViews()
                tags.forEach { tag ->
                    val chip = Chip(activity).apply {
                        text = tag
                        isClickable = true
                        setOnClickListener { activity.onTrendingClick(tag) }
                        setChipBackgroundColorResource(R.color.surface)
                        setTextColor(Color.WHITE)
                    }
                    activity.binding.chipGroupTrending.addView(chip)
                }
            }
            5 -> {
                val results = value as List<Movie>
                Log.d("SEARCH_DEBUG", "SearchActivity: Observer triggered with " + results.size + " results")
                Log.d("SEARCH_DEBUG", "SearchActivity: displayResults() called with " + results.size + " items")
                val displayItems = mutableListOf<ListItem>()
                var count = 0
                val isPremium = activity.authManager.isPremium()
                // count tracks only movies, not ad rows. With 20 results and no premium, ads
                // follow the 9th and 18th movies, giving 22 rows. With 18 results, an ad ends the
                // list.
                for (movie in results) {
                    displayItems.add(MovieItem(movie))
                    count++
                    // Non-premium users get an ad slot after every 9 results
                    if (!isPremium && count % 9 == 0) {
                        displayItems.add(MovieAdItem.INSTANCE)
                    }
                }
                activity.searchAdapter.submitList(displayItems)
                activity.binding.resultsSection.visibility = View.VISIBLE
                // displayItems is empty only when results is empty, because ads are added only
                // after movies.
                activity.binding.tvNoResults.visibility = if (displayItems.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.historySection.visibility = View.GONE
                activity.binding.trendingSection.visibility = View.GONE
            }
            else -> {
                // Showing loading hides every content section; hiding it only stops the shimmer
                // and leaves sections for the results or history branches to reveal.
                val loading = value as Boolean
                Log.d("SEARCH_DEBUG", "SearchActivity: Loading state changed to: $loading")
                if (loading) {
                    activity.binding.resultsSection.visibility = View.GONE
                    activity.binding.historySection.visibility = View.GONE
                    activity.binding.trendingSection.visibility = View.GONE
                    activity.binding.tvNoResults.visibility = View.GONE
                    activity.binding.shimmerView.visibility = View.VISIBLE
                    activity.binding.shimmerView.startShimmer()
                } else {
                    activity.binding.shimmerView.stopShimmer()
                    activity.binding.shimmerView.visibility = View.GONE
                }
            }
        }
    }
}
