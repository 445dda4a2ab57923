/*
 * Dispatches home-screen events and data updates through one function object: kind, fixed at
 * construction, picks the branch, and arg is cast to the type that branch expects. Some branches
 * open screens (player, channel list, series details), some push lists into the RecyclerView
 * adapters held by the fragment's binding, and some switch sections between visible and gone.
 * Branches can create further HomeCallback instances with other kinds, as kind 0 does with kind 3
 * and kind 12 with kind 4. Binding is read with !!, so branches that touch views must run only
 * while the fragment's view exists.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrevo.live.CategoryListItem.AdItem
import com.pelrevo.live.CategoryListItem.CategoryItem
import com.pelrevo.live.ChannelsByCategoryActivity
import com.pelrevo.live.ContinueWatching
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.LiveCategory
import com.pelrevo.live.Movie
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.Series
import com.pelrevo.live.SeriesDetailsActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson

// One callback type for the home screen; kind selects which handler runs.
class HomeCallback(
    val fragment: HomeFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * An arg of a different type throws ClassCastException at the cast, and any kind not listed
     * falls through to the series branch at the end.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val slides = arg as List<HeroBannerModel>
                // The fallback observer is bound to viewLifecycleOwner, so it stops receiving
                // updates when the fragment's view is destroyed.
                if (slides.isNotEmpty()) {
                    fragment.showHeroSlides(slides)
                } else {
                    // No banners: build them from the movie list instead
                    fragment.homeViewModel.movieListData.observe(
                        fragment.viewLifecycleOwner,
                        LambdaObserver(3, HomeCallback(fragment, 3))
                    )
                }
            }
            1 -> {
                val item = arg as ContinueWatching
                val poster = item.poster
                // The poster is preloaded into Glide's cache before the player opens, and the same
                // URL is passed on as the "poster" extra.
                Glide.with(fragment).load(poster).preload()
                val intent = Intent(
                    fragment.requireContext(),
                    PlayerActivity::class.java
                )
                intent.putExtra("video_url", item.streamUrl)
                intent.putExtra("title", item.title)
                intent.putExtra("poster", poster)
                intent.putExtra("movie_id", item.id)
                intent.putExtra("TYPE", item.type)
                fragment.startActivity(intent)
            }
            2 -> {
                val item = arg as ContinueWatching
                val builder = AlertDialog.Builder(fragment.requireContext())
                val prefix = "Do you want to remove \""
                val suffix = "\" from Continue Watching?"
                // Only a positive button is set, so closing the dialog any other way leaves the
                // history unchanged.
                builder.setTitle("Remove from List")
                    .setMessage(prefix + item.title + suffix)
                    .setPositiveButton("Remove") { _, _ -> fragment.homeViewModel.removeFromHistory(item.id) }
                    .create()
                    .show()
            }
            3 -> {
                val movies = arg as List<Movie>
                if (movies.isNotEmpty()) {
                    // At most five banners: 8 movies give 5 and 2 movies give 2, while an empty
                    // list leaves the hero area as it was.
                    val top5 = movies.take(5)
                    // The image falls back from backdrop to poster to an empty string, and a
                    // missing stream URL also becomes an empty string.
                    val banners = top5.map { movie ->
                        HeroBannerModel(
                            movie.title,
                            "Watch Now in Premium Quality",
                            movie.backdrop ?: movie.poster ?: "",
                            movie.streamUrl ?: "",
                            false
                        )
                    }
                    fragment.showHeroSlides(banners)
                }
            }
            4 -> {
                val category = arg as String
                val intent = Intent(
                    fragment.requireContext(),
                    ChannelsByCategoryActivity::class.java
                )
                intent.putExtra("CATEGORY", category)
                fragment.startActivity(intent)
            }
            // Kinds 5 and 7 behave the same: the banner model goes into a BannerClickCallback,
            // which is passed to showInterstitial along with the activity.
            5, 7 -> {
                val model = arg as HeroBannerModel
                fragment.adManager
                    .showInterstitial(
                        fragment.requireActivity(),
                        5,
                        BannerClickCallback(model, fragment)
                    )
            }
            6 -> {
                val movies = arg as List<Movie>
                // If the adapter is not a MovieAdapter, the list is dropped without error; kinds 8
                // and 9 use the same check.
                val adapter = fragment.binding!!.rvTrendingMovies.getAdapter()
                if (adapter is MovieAdapter) {
                    adapter.submitList(movies)
                }
            }
            8 -> {
                val movies = arg as List<Movie>
                // An empty list hides both the title and the list, so the section takes no space.
                if (movies.isNotEmpty()) {
                    fragment.binding!!.tvRecommendedTitle.setVisibility(View.VISIBLE)
                    fragment.binding!!.rvRecommended
                        .setVisibility(View.VISIBLE)
                    val adapter = fragment.binding!!.rvRecommended.getAdapter()
                    if (adapter is MovieAdapter) {
                        adapter.submitList(movies)
                    }
                } else {
                    fragment.binding!!.tvRecommendedTitle.setVisibility(View.GONE)
                    fragment.binding!!.rvRecommended
                        .setVisibility(View.GONE)
                }
            }
            9 -> {
                val series = arg as List<Series>
                val adapter = fragment.binding!!.rvPopularSeries.getAdapter()
                if (adapter is SeriesAdapter) {
                    adapter.submitList(series)
                }
            }
            10 -> {
                val items = arg as List<ContinueWatching>
                val continueWatchingAdapter = fragment.binding!!.rvContinueWatching.getAdapter()
                if (continueWatchingAdapter is ContinueWatchingAdapter) {
                    continueWatchingAdapter.submitList(items)
                }
                // Watched percentage per item id
                val progressMap = LinkedHashMap<String, Int>(
                    Math.max((items.size * 4) / 3 + 1, 16)
                )
                items.forEach { item ->
                    val progress = if (item.duration > 0L) {
                        ((item.position * 100L) / item.duration).toInt()
                    } else {
                        0
                    }
                    progressMap[item.id] = progress
                }

                // The same map instance goes to both the movie and series adapters, and each is
                // fully redrawn because any row may now show different progress.
                fragment.binding!!.rvTrendingMovies.getAdapter()
                    .let { adapter ->
                        if (adapter is MovieAdapter) {
                            adapter.progressByMovie = progressMap
                            adapter.notifyDataSetChanged()
                        }
                    }
                fragment.binding!!.rvPopularSeries.getAdapter()
                    .let { adapter ->
                        if (adapter is SeriesAdapter) {
                            adapter.progressMap = progressMap
                            adapter.notifyDataSetChanged()
                        }
                    }
                val isEmpty = items.isEmpty()
                fragment.binding!!.rvContinueWatching.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
                fragment.binding!!.tvContinueWatchingTitle
                    .setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
            }
            11 -> {
                val show = arg as Boolean
                // Shimmer and content are swapped together, so after either branch exactly one of
                // them is visible.
                if (show) {
                    fragment.binding!!.shimmerView.startShimmer()
                    fragment.binding!!.shimmerView
                        .setVisibility(View.VISIBLE)
                    fragment.binding!!.contentLayout
                        .setVisibility(View.GONE)
                } else {
                    fragment.binding!!.shimmerView.stopShimmer()
                    fragment.binding!!.shimmerView
                        .setVisibility(View.GONE)
                    fragment.binding!!.contentLayout
                        .setVisibility(View.VISIBLE)
                }
            }
            12 -> {
                val categories = arg as List<LiveCategory>
                // Each call builds a new adapter and a three-span grid layout manager and replaces
                // those on rvLiveCategories, so nothing from an earlier call is kept.
                val categoryBannerAdapter = CategoryBannerAdapter(
                    fragment.adManager,
                    HomeCallback(fragment, 4)
                )
                fragment.binding!!.rvLiveCategories
                    .setAdapter(categoryBannerAdapter)
                val gridLayoutManager = GridLayoutManager(
                    fragment.requireContext(),
                    3
                )
                fragment.binding!!.rvLiveCategories
                    .setLayoutManager(gridLayoutManager)
                gridLayoutManager.setSpanSizeLookup(
                    GridSpanLookup(categoryBannerAdapter, 0)
                )
                // Premium is read once here, and a later change takes effect only when this branch
                // runs again.
                val isPremium = fragment.authManager.isPremium()
                val rows = ArrayList<Any>()
                // Up to 12 categories. For a non-premium user, 12 categories give 14 rows (six,
                // ad, six, ad), 8 give 9 rows, and 5 give 5 rows with no ad.
                val takeCategories = categories.take(12)
                var idx = 0
                // Non-premium users get an ad row after every sixth category
                takeCategories.forEach { category ->
                    idx += 1
                    rows.add(CategoryItem(category))
                    if (!isPremium && idx % 6 == 0) {
                        rows.add(AdItem)
                    }
                }
                // rows is assigned directly rather than submitted, so notifyDataSetChanged is
                // needed to draw it.
                categoryBannerAdapter.rows = rows
                categoryBannerAdapter.notifyDataSetChanged()
            }
            13, 14 -> {
                fragment.onMovieClicked(arg as Movie)
            }
            else -> {
                // The series is passed to SeriesDetailsActivity as Gson JSON in the "SERIES_JSON"
                // extra.
                val series = arg as Series
                val intent = Intent(
                    fragment.requireContext(),
                    SeriesDetailsActivity::class.java
                )
                intent.putExtra("SERIES_JSON", Gson().toJson(series))
                fragment.startActivity(intent)
            }
        }
    }
}
