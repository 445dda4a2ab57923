/*
 * Handles the series details screen's clicks by reading and driving the activity's viewModel,
 * series and seasonDialog. Action 0 closes the screen. Action 1 opens the season picker. Action 2
 * plays the first available season. Action 3 shows only a toast.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import com.pelrevo.live.Season
import com.pelrevo.live.SeriesDetailsActivity

// Shared by the details screen's buttons; action selects which button was pressed.
class SeriesClickListener(
    val activity: SeriesDetailsActivity,
    val action: Int
) : View.OnClickListener {
    /**
     * Only codes 0 to 3 have their own branch; any other value, such as 4 or -1, shows the offline
     * toast.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                Log.d("STREAM_TEST", "SeriesDetailsActivity: llSelectSeason clicked")
                // A reload is requested when no seasons are present, but the dialog is shown in
                // either case.
                if ((activity.viewModel.seasons.value as List<*>?).isNullOrEmpty()) {
                    Log.d("STREAM_TEST", "SeriesDetailsActivity: Seasons empty, triggering loadSeasons again")
                    activity.viewModel.loadSeasons(activity.series.id)
                }
                activity.seasonDialog.show()
                Log.d("STREAM_TEST", "SeriesDetailsActivity: seasonDialog.show() called")
            }
            2 -> {
                Log.d("STREAM_TEST", "SeriesDetailsActivity: btnPlay clicked")
                val viewModelSeasons = activity.viewModel.seasons.value as List<Season>?
                if (!viewModelSeasons.isNullOrEmpty()) {
                    Log.d("STREAM_TEST", "SeriesDetailsActivity: Opening first season from viewModel")
                    activity.openEpisodes(viewModelSeasons[0])
                } else if (!activity.series.seasons.isNullOrEmpty()) {
                    Log.d("STREAM_TEST", "SeriesDetailsActivity: Opening first season from series object")
                    activity.openEpisodes(activity.series.seasons!![0])
                } else {
                    Log.d("STREAM_TEST", "SeriesDetailsActivity: No seasons loaded yet, showing toast")
                    Toast.makeText(activity, "Loading seasons...", Toast.LENGTH_SHORT).show()
                    // This click opens nothing; the user must press again once seasons arrive.
                    activity.viewModel.loadSeasons(activity.series.id)
                }
            }
            3 -> Toast.makeText(activity, "Added to My List ❤️", Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(activity, "Offline viewing coming soon! ⬇️", Toast.LENGTH_SHORT).show()
        }
    }
}
