/*
 * Runs one suspended task chosen by kind. For content pages it sets a loading flag and fetches a
 * page from the repository. It then stores the list and paging state on the view model and clears
 * the flag. For the update check it calls the API and fills the About screen's rows, or a failure
 * row. It records the time only when the check succeeds.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import com.pelrevo.live.AboutActivity
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Suspend task run in a lifecycle or view model scope; kind selects the task. Kinds 0 and 1 are the
 * ContentViewModel's movie and series pages; kind 2 is the About screen's update check against
 * api/update.php.
 */
class FetchContentContinuation(val refresh: Boolean, val target: Any, val kind: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * For the About screen, isManual becomes refresh, and refresh is what makes the result also
     * show as a toast.
     */
    constructor(activity: AboutActivity, isManual: Boolean) : this(isManual, activity, 2)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 loads a page of movies into movieList and kind 1 a page of series into
            // seriesList. A refresh asks for the next page and appends it; the flags show the
            // first load (isLoading) and a further page (isLoadingMore).
            0, 1 -> {
                val viewModel = target as ContentViewModel
                val flag = if (refresh) viewModel.isLoadingMore else viewModel.isLoading
                flag.value = true
                // A first load always asks for page 1. A refresh asks for one past the stored
                // page, so with moviesPage 3 a movie refresh fetches page 4.
                val page = if (!refresh) 1 else if (kind == 0) viewModel.moviesPage + 1 else viewModel.seriesPage + 1
                val items = if (kind == 0) viewModel.contentRepository.fetchMovies(page) else viewModel.contentRepository.fetchSeries(page)
                val list = if (kind == 0) viewModel.movieList else viewModel.seriesList
                // Appending needs the list to be set already, because casting a null value to List
                // fails.
                list.value = if (refresh) (list.value as List<*>) + items else items
                // An empty page marks the end: hasMore becomes false once a fetched page has no
                // items.
                if (kind == 0) { viewModel.moviesPage = page; viewModel.moviesHasMore = items.isNotEmpty() }
                else { viewModel.seriesPage = page; viewModel.seriesHasMore = items.isNotEmpty() }
                flag.value = false
            }
            2 -> {
                val activity = target as AboutActivity
                // The payload is untyped: version, version_code and release_notes are read from it.
                val body = try {
                    // A failed response, a body that is not a map and a thrown exception all give
                    // null, and all three are handled as one failure.
                    activity.apiService.checkUpdate().takeIf { it.isSuccessful }?.body() as? Map<*, *>
                } catch (e: Exception) {
                    null
                }
                if (body == null) {
                    activity.bindRow(activity.binding.rowUpdateStatus, "Update Status", "Check failed")
                    if (refresh) Toast.makeText(activity, "Could not check for updates", Toast.LENGTH_SHORT).show()
                    return
                }
                // A missing or non-numeric version_code counts as the app's own build, so it reads
                // as up to date. A version_code of 3 is above 2 and gives Update available.
                val latestBuild = (body["version_code"] as? Number)?.toInt() ?: APP_BUILD
                val status = if (latestBuild > APP_BUILD) "Update available" else "Up to date"
                // Without a version field, the row shows v1.0.2.
                activity.bindRow(activity.binding.rowLatestVersion, "Latest Version", "v${body["version"] ?: "1.0.2"}")
                activity.bindRow(activity.binding.rowUpdateStatus, "Update Status", status)
                activity.bindRow(activity.binding.rowReleaseNotes, "Release Notes", body["release_notes"]?.toString() ?: "-")
                val checked = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(Date())
                // The time is saved only after a successful response, so a failed check leaves the
                // earlier value stored.
                activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("last_update_check", checked).apply()
                activity.bindRow(activity.binding.rowLastChecked, "Last Checked", checked)
                if (refresh) Toast.makeText(activity, status, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /** The app's own build number; a server version_code above it is a newer version. */
        const val APP_BUILD = 2
    }
}
