/*
 * Turns a fragment's movies or series into a flat list of grid rows for one category. Kind 0 casts
 * source to MoviesFragment and any other kind casts it to SeriesFragment, so a mismatched pair
 * throws. Under "All", items are grouped by category behind header rows; for a picked category,
 * only matching items appear, with no headers. Unless noAds is set, an ad row follows every ninth
 * item.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.pelrevo.live.Movie
import com.pelrevo.live.Series

class ContentRowsBuilder(
    val kind: Int,
    val category: String,
    val noAds: Boolean,
    val source: Fragment,
) {
    fun build(): List<Any> {
        return when (kind) {
            0 -> buildMovieRows(source as MoviesFragment)
            else -> buildSeriesRows(source as SeriesFragment)
        }
    }

    private fun buildMovieRows(fragment: MoviesFragment): List<Any> {
        // Matching ignores case, so "drama" picks "Drama", and items with a null category never
        // match a picked category.
        val movies: List<Movie> = if (category == "All") {
            fragment.movies
        } else {
            fragment.movies.filter { it.category?.equals(category, ignoreCase = true) == true }
        }

        val rows = mutableListOf<Any>()
        if (category == "All") {
            // groupBy keeps categories in first-seen order. Null categories fall under "Trending"
            // and merge with any real "Trending" group.
            val groups = movies.groupBy { it.category ?: "Trending" }
            // The counter spans all groups, so ads are spaced by overall item count rather than
            // per group. With groups of 5 and 6 items, the ad comes after the 4th item of the
            // second group.
            var adCounter = 0
            for ((catName, items) in groups) {
                rows.add(MovieHeaderItem(catName))
                for (movie in items) {
                    rows.add(MovieItem(movie))
                    adCounter++
                    if (!noAds && adCounter % 9 == 0) {
                        rows.add(MovieAdItem.INSTANCE)
                    }
                }
            }
        } else {
            // Here the count starts fresh for the filtered list, so 20 items give ads after items
            // 9 and 18.
            var adCounter = 0
            for (movie in movies) {
                rows.add(MovieItem(movie))
                adCounter++
                if (!noAds && adCounter % 9 == 0) {
                    rows.add(MovieAdItem.INSTANCE)
                }
            }
        }

        return rows
    }

    private fun buildSeriesRows(fragment: SeriesFragment): List<Any> {
        val series: List<Series> = if (category == "All") {
            fragment.items
        } else {
            fragment.items.filter { it.category?.equals(category, ignoreCase = true) == true }
        }

        val rows = mutableListOf<Any>()
        if (category == "All") {
            // Same grouping, with the shared counter placing a SeriesAdItem after every 9th series
            // overall.
            val groups = series.groupBy { it.category ?: "Trending" }
            var adCounter = 0
            for ((catName, items) in groups) {
                rows.add(SeriesHeaderItem(catName))
                for (puller in items) {
                    rows.add(SeriesItem(puller))
                    adCounter++
                    if (!noAds && adCounter % 9 == 0) {
                        rows.add(SeriesAdItem.INSTANCE)
                    }
                }
            }
        } else {
            // With no headers, ads fall after items 9, 18, 27 and so on of the filtered series.
            var adCounter = 0
            for (puller in series) {
                rows.add(SeriesItem(puller))
                adCounter++
                if (!noAds && adCounter % 9 == 0) {
                    rows.add(SeriesAdItem.INSTANCE)
                }
            }
        }

        return rows
    }
}
