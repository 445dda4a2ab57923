/*
 * Builds the TV browse screen on Leanback's BrowseSupportFragment. onViewCreated sets title,
 * headers and colours, installs rowsAdapter as the fragment's adapter, and observes five ViewModel
 * streams through LambdaObserver instances. Four of them wrap a HomeRowLoader that gets this
 * fragment and an index from 0 to 3. updateRow keys rows by their header id, so a row is replaced
 * in place if present and appended otherwise. Clicks open series details or the player, depending
 * on the item's type.
 */
package com.pelrevo.live

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.SearchOrbView
import app.ui.ContentViewModel
import app.ui.HomeRowLoader
import app.ui.LambdaObserver
import app.ui.ResultMapper
import com.google.gson.Gson

/**
 * TvHomeFragment: The browse screen of the TV version, showing content rows.
 */
class TvHomeFragment : BrowseSupportFragment() {

    /**
     * Assigned in onViewCreated; calling updateRow before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rowsAdapter: ArrayObjectAdapter
    // The primary data driver for the TV interface

    val viewModel: ContentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // --- Branding & Theme ---
        title = "AYA LIVE - TV"

        // Headers are shown next to the rows, and Back animates from the rows back to the headers.
        headersState = HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true

        val ctx = requireContext()
        val bgColor = ContextCompat.getColor(ctx, R.color.background)
        // The brand colour, used for the title area, is the app's background colour.
        brandColor = bgColor

        // Brand primary color for accents
        val primaryColor = ContextCompat.getColor(ctx, R.color.primary)
        // The orb uses the primary colour in both its normal and bright states, with a transparent
        // icon colour.
        searchAffordanceColors = SearchOrbView.Colors(primaryColor, primaryColor, Color.TRANSPARENT)

        // --- Row Adapter Setup ---
        val options = ListRowPresenter()
        rowsAdapter = ArrayObjectAdapter(options)
        // The fragment displays rowsAdapter directly, so changes made through updateRow show on
        // screen without further calls.
        adapter = rowsAdapter

        // --- Data Observation Setup ---
        val lifecycleOwner = viewLifecycleOwner
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed,
        // and a recreated view does not stack duplicate observers.
        viewModel.heroBannersData.observe(lifecycleOwner, LambdaObserver(10, ResultMapper(1)))
        viewModel.continueWatchingDao.getAll().observe(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 0)))
        viewModel.movieListData.observe(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 1)))
        viewModel.seriesListData.observe(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 2)))
        viewModel.recommendationsData.observe(lifecycleOwner, LambdaObserver(10, HomeRowLoader(this, 3)))

        // Navigation listener for row items: a series card opens that series' details, as on the phone's home
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            val movie = item as Movie
            // Every row item must be a Movie, or the cast throws. For a series, seriesListData
            // must currently hold a Series with the same id, which is sent as JSON; other items go
            // to the player with the movie's stream URL, title, id and poster.
            if (movie.type == "series") startActivity(Intent(requireContext(), SeriesDetailsActivity::class.java)
                .putExtra("SERIES_JSON", Gson().toJson((viewModel.seriesListData.value as List<Series>).first { it.id == movie.id })))
            else startActivity(Intent(requireContext(), PlayerActivity::class.java).putExtra("video_url", movie.streamUrl)
                .putExtra("title", movie.title).putExtra("movie_id", movie.id).putExtra("poster", movie.poster).putExtra("TYPE", "movie"))
        }
    }

    /**
     * Updates a specific row in the TV UI.
     * Checks if the row already exists in the adapter; if so, swaps the data.
     * Otherwise, it appends the row to the end.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateRow(rowId: Long, header: HeaderItem, rowAdapter: ArrayObjectAdapter) {
        // Linear scan over the current rows; the first row whose header id equals rowId is used.
        val size = rowsAdapter.size()

        // Find if a row with this ID already exists to perform a replacement
        var existingIndex = -1
        for (i in 0 until size) {
            val row = rowsAdapter.get(i)
            // A row without a header counts as id -1.
            val existingId = (row as ListRow).headerItem?.id ?: -1L
            if (existingId == rowId) {
                existingIndex = i
                break
            }
        }

        // Replacing keeps the row's position, while new ids are appended, so the row order follows
        // the order in which ids first arrive.
        if (existingIndex != -1) {
            // Replace existing row
            rowsAdapter.replace(existingIndex, ListRow(header, rowAdapter))
        } else {
            // Add as a new row if it doesn't exist
            rowsAdapter.add(ListRow(header, rowAdapter))
        }
    }
}
