/*
 * Dispatches movie-screen events by kind: 0 handles a movie tap, 1 a category chip, 2 a new movie
 * list, 3 hero banners, and 4 and 5 loading states. Any other kind opens a tapped banner. Kind 3
 * builds the banner adapter with two new handlers of kinds 6 and 7, so both banner callbacks land
 * in the default branch here. Each instance keeps its own page listener, so replacing the slider
 * callback depends on kind 3 events reaching the same instance.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.R
import com.pelrevo.live.Movie
import com.pelrevo.live.showPremiumDialog

class MoviesFragmentHandler(
    private val fragment: MoviesFragment,
    private val kind: Int
) : (Any?) -> Unit {
    // Kind 3's page callback for the slides it last showed.
    private var pageListener: IndicatorPageListener? = null

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val movie = p1 as Movie
                // A premium movie for a non-premium user shows the upgrade dialog and stops. Only
                // true counts here, so a null flag is treated as free.
                if (movie.isPremium == true && !fragment.authManager.isPremium()) {
                    fragment.activity?.let { it.showPremiumDialog() }
                    return
                }
                // Every other tap goes through the interstitial ad manager, which receives a click
                // action wrapping the fragment and the movie.
                fragment.adManager.showInterstitial(
                    fragment.requireActivity(),
                    4,
                    MovieClickAction(
                        2,
                        fragment,
                        movie
                    )
                )
            }
            1 -> {
                val category = p1 as MovieCategory
                // Tapping the category that is already selected does nothing. Otherwise the chip
                // list is rebuilt with only the matching name marked selected, and then movies
                // reload.
                if (fragment.selectedCategory != category.name) {
                    fragment.categoryAdapter.submitList((fragment.categoryAdapter.currentList as List<MovieCategory>).map {
                        MovieCategory(it.name, it.displayName, it.name == category.name)
                    })
                    fragment.selectedCategory = category.name
                    fragment.loadMovies()
                }
            }
            2 -> {
                val list = p1 as List<Movie>
                // An empty list keeps the previous movies and starts no load.
                if (list.isNotEmpty()) {
                    fragment.movies = list
                    fragment.loadMovies()
                }
            }
            3 -> {
                // Live banners are dropped and at most five remain, in the order given.
                val banners = (p1 as List<HeroBannerModel>).filter { !it.isLive }.take(5)
                if (banners.isNotEmpty()) {
                    fragment.heroAdapter = CategoryBannerAdapter(
                        banners,
                        MoviesFragmentHandler(
                            fragment,
                            6
                        ),
                        MoviesFragmentHandler(
                            fragment,
                            7
                        )
                    )
                    fragment.binding!!.vpHeroSlider.adapter = fragment.heroAdapter
                    val size = banners.size
                    // Old dots are removed first, so repeated banner updates don't stack
                    // indicators.
                    fragment.binding!!.sliderIndicator.removeAllViews()
                    val dotsImage = Array(size) { ImageView(fragment.requireContext()) }
                    // One params object is shared by every dot.
                    val params = android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(8, 0, 8, 0)
                    for (i in 0 until size) {
                        dotsImage[i].setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.dot_selector))
                        fragment.binding!!.sliderIndicator.addView(dotsImage[i], params)
                    }
                    // The previous page callback is unregistered before a new one is added, so
                    // only one listener drives the dots.
                    pageListener?.let { fragment.binding!!.vpHeroSlider.unregisterOnPageChangeCallback(it) }
                    fragment.binding!!.vpHeroSlider.registerOnPageChangeCallback(IndicatorPageListener(fragment, size, 0).also { pageListener = it })
                    fragment.binding!!.cardHero.visibility = android.view.View.VISIBLE
                } else {
                    // With no non-live banners the hero card is hidden, and the old adapter and
                    // dots are left as they were.
                    fragment.binding!!.cardHero.visibility = android.view.View.GONE
                }
            }
            4 -> {
                val isLoading = p1 as Boolean
                // The shimmer starts only while loading with no movies yet, so later loads
                // leave the current list visible.
                if (isLoading && fragment.movies.isEmpty()) {
                    fragment.binding!!.shimmerView.startShimmer()
                    fragment.binding!!.shimmerView.visibility = android.view.View.VISIBLE
                    fragment.binding!!.rvMovies.visibility = android.view.View.GONE
                }
            }
            5 -> {
                val isMore = p1 as Boolean
                // The load-more spinner follows the flag directly: shown for true, hidden for
                // false.
                fragment.binding!!.loadMoreProgress.visibility = if (isMore) android.view.View.VISIBLE else android.view.View.GONE
            }
            else -> {
                val banner = p1 as HeroBannerModel
                fragment.openBanner(banner)
            }
        }
    }
}
