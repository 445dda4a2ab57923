/*
 * Handles series detail events by kind. Kind 0 and any other kind not listed open episodes for a
 * tapped season, kind 1 toggles the progress bar, and kind 2 shows a season list and its metadata
 * line. Only kind 0 dismisses the season dialog after opening episodes.
 */
package app.ui

import android.util.Log
import android.view.View
import com.pelrevo.live.Season
import com.pelrevo.live.SeriesDetailsActivity

class SeriesDetailsHandler(
    private val activity: SeriesDetailsActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val season = value as Season
                Log.d("APP_TEST", "SeriesDetailsActivity: Dialog season clicked: Season ${season.seasonNumber} (ID: ${season.id})")
                activity.openEpisodes(season)
                activity.seasonDialog.dismiss()
            }
            1 -> {
                val loading = value as Boolean
                Log.d("APP_TEST", "SeriesDetailsActivity: isLoading observer triggered. loading = $loading")
                activity.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
            2 -> {
                val seasons = value as List<Season>?
                Log.d("APP_TEST", "SeriesDetailsActivity: seasons observer triggered. count = ${seasons?.size ?: 0}")
                // A null list is shown as empty, so the adapter never holds null.
                activity.seasonAdapter.items = seasons ?: emptyList()
                activity.seasonAdapter.notifyDataSetChanged()
                if (!seasons.isNullOrEmpty()) {
                    // A missing rating, year or category falls back to fixed placeholder text.
                    val rating = activity.series.rating ?: "0.0"
                    val year = activity.series.year ?: "2024"
                    val cat = activity.series.category ?: "General"
                    // For example, three seasons give "3 Seasons" and a single one gives "1
                    // Season".
                    val seasonsCount = if (seasons.size > 1) "${seasons.size} Seasons" else "1 Season"
                    activity.binding.tvMetadata.text = "⭐ $rating  •  $year  •  $cat  •  $seasonsCount"
                    Log.d("APP_TEST", "SeriesDetailsActivity: Metadata updated with ${seasons.size} seasons")
                } else {
                    Log.d("APP_TEST", "SeriesDetailsActivity: Seasons observer received empty/null list")
                }
            }
            else -> {
                val season = value as Season
                Log.d("APP_TEST", "SeriesDetailsActivity: RecyclerView season clicked: ${season.id}")
                activity.openEpisodes(season)
            }
        }
    }
}
