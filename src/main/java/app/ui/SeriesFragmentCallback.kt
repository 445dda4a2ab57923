/*
 * One function object backs several SeriesFragment callbacks and picks its behaviour by kind: 0
 * handles category chip taps, 1 series taps, 2 new series lists, 3 hero banner lists, 4 and 5
 * loading flags, and 6 or above banner plays. Each branch casts p to the type it expects, so
 * pairing a kind with the wrong argument throws. Picking a category stores selectedCategory and
 * asks the view model to reload. The resulting list comes back through kind 2, which stores it and
 * rebuilds the grid rows off the main thread. Every branch returns Unit.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.R
import com.pelrevo.live.Series
import com.pelrevo.live.SeriesDetailsActivity
import com.pelrevo.live.parsePremium
import com.pelrevo.live.showPremiumDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesFragmentCallback(
    val fragment: SeriesFragment,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
        val selectedName = (p as Category).name
        // Tapping the chip that is already selected does nothing, so no reload starts.
        if (fragment.selectedCategory == selectedName) return Unit
        // Each chip is rebuilt with a fresh selected flag instead of being changed in place, so
        // the adapter's diff sees new items. Only the chip whose name matches is marked.
        val updated = (fragment.categoryAdapter.currentList as List<Category>)
            .map { category -> Category(category.name, category.displayName, category.name == selectedName) }
        fragment.categoryAdapter.submitList(updated)
        fragment.selectedCategory = selectedName
        fragment.viewModel.loadSeries(refresh = false)
            }
            1 -> {
        val series = p as Series
        // A premium series tapped by a non-premium user shows the dialog instead of opening
        // details. If the fragment is detached, activity is null and nothing happens.
        if (parsePremium(series.isPremium) && !fragment.authManager.isPremium) {
            fragment.activity?.apply {
                showPremiumDialog()
            }
            return Unit
        }
        val intent = Intent(fragment.requireContext(), SeriesDetailsActivity::class.java)
        // The whole series travels to the details screen as JSON under "SERIES_JSON".
        intent.putExtra("SERIES_JSON", Gson().toJson(series))
        fragment.startActivity(intent)
            }
            2 -> {
        val mappedItems = p as List<Series>
        // Under "All" an empty result (nothing loaded yet) keeps the items already shown; a picked
        // category with no series empties the grid.
        if (mappedItems.isEmpty() && fragment.selectedCategory == "All") return Unit
        fragment.items = mappedItems
        // Cancelling the earlier build stops an older list from overwriting a newer one. The job
        // is tied to the view lifecycle, so it also ends when the view is destroyed.
        fragment.loadingTask?.cancel()
        fragment.loadingTask = fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Kind 2 is non-zero, so ContentRowsBuilder builds series rows.
            loadSeriesItems(fragment, 2)
        }
            }
            3 -> {
        val allBanners = p as List<HeroBannerModel>
        // Skip live banners and keep at most five
        val filtered = allBanners.filter { banner -> !banner.isLive }.take(5)
        
        if (filtered.isNotEmpty()) {
            fragment.heroAdapter = CategoryBannerAdapter(
                filtered,
                { model -> fragment.playBanner(model) },
                { model -> fragment.playBanner(model) }
            )
            fragment.binding.vpSeriesHero.adapter = fragment.heroAdapter
            var dotsCount = filtered.size
            // Old dots are cleared first, so a repeat banner list still shows one dot per banner.
            fragment.binding.seriesSliderIndicator.removeAllViews()
            val dots = arrayOfNulls<android.widget.ImageView>(dotsCount)
            val params = android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(8, 0, 8, 0)

            for (i in 0 until dotsCount) {
                dots[i] = android.widget.ImageView(fragment.requireContext())
                dots[i]?.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.dot_selector))
                fragment.binding.seriesSliderIndicator.addView(dots[i], params)
            }

            // Unregistering the previous listener keeps a single page listener on the pager when
            // banners arrive again.
            fragment.heroPageListener?.let { fragment.binding.vpSeriesHero.unregisterOnPageChangeCallback(it) }
            fragment.binding.vpSeriesHero.registerOnPageChangeCallback(
                IndicatorPageListener(fragment, dotsCount, 1).also { fragment.heroPageListener = it }
            )

            fragment.binding.cardSeriesHero.visibility = View.VISIBLE
        } else {
            fragment.binding.cardSeriesHero.visibility = View.GONE
        }
            }
            4 -> {
        val isLoading = p as Boolean
        // The shimmer appears only while nothing has loaded yet, so a refresh keeps existing items
        // visible. false does nothing here; loadSeriesItems hides the shimmer.
        if (isLoading) {
            if (fragment.items.isEmpty()) {
                fragment.binding.seriesShimmer.startShimmer()
                fragment.binding.seriesShimmer.visibility = View.VISIBLE
                fragment.binding.rvSeries.visibility = View.GONE
                fragment.binding.sectionsContainer.visibility = View.GONE
            }
        }
            }
            5 -> {
        val isLoadingMore = p as Boolean
        // Load-more progress follows the flag directly and is independent of the shimmer.
        fragment.binding.seriesLoadMoreProgress.visibility = if (isLoadingMore) View.VISIBLE else View.GONE
            }
            6 -> {
        val banner = p as HeroBannerModel
        fragment.playBanner(banner)
            }
            else -> {
        fragment.playBanner(p as HeroBannerModel)
            }
        }
        return kotlin.Unit
    }
}

/**
 * Builds the rows of the series grid from fragment.items (ContentRowsBuilder, series kind for any
 * kind but 0; no ad slots for premium users) and shows them in place of the shimmer.
 */
private suspend fun loadSeriesItems(fragment: SeriesFragment, kind: Int) {
    val noAds = fragment.authManager.isPremium
    val category = fragment.selectedCategory
    // Rows are built on Dispatchers.Default. The calls after withContext run back on the launching
    // lifecycleScope, where views can be touched.
    val rows = withContext(Dispatchers.Default) { ContentRowsBuilder(kind, category, noAds, fragment).build() }
    // The cast relies on every built row being a ListItem.
    fragment.seriesAdapter.submitList(rows as List<ListItem>)
    fragment.binding.seriesShimmer.stopShimmer()
    fragment.binding.seriesShimmer.visibility = View.GONE
    fragment.binding.rvSeries.visibility = View.VISIBLE
}
