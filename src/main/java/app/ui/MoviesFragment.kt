/*
 * Drives the movie screen: a horizontal row of fixed categories, a hero banner area and a movie
 * grid that loads more as it scrolls, all fed by ContentViewModel. onViewCreated creates the
 * session and ad objects, the adapters and the scroll listener, then subscribes to four LiveData
 * streams and starts the first movie and home loads. MoviesFragmentHandler instances, each tagged
 * with a number, receive the callbacks. The binding exists only between onCreateView and
 * onDestroyView, so code that may run after the view is gone must check for null, as
 * onMoviesSubmitted does.
 */
package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.Movie
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.databinding.FragmentMoviesBinding
import app.content.UserSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class MoviesFragment : Fragment() {
    /**
     * Nullable so that onDestroyView can drop the view reference while the fragment itself lives
     * on.
     */
    var binding: FragmentMoviesBinding? = null
    /**
     * Scoped to the fragment, so the view model and its data survive when the view is recreated.
     */
    val viewModel: ContentViewModel by viewModels()
    lateinit var authManager: UserSession
    lateinit var adManager: InterstitialManager

    lateinit var movieAdapter: MovieFeedAdapter
    lateinit var categoryAdapter: CategoryAdapter
    var heroAdapter: CategoryBannerAdapter? = null

    var loadJob: Job? = null
    var movies: List<Movie> = emptyList()
    /**
     * Defaults to "All", the key of the only category that starts selected.
     */
    var selectedCategory: String = "All"

    fun openBanner(model: HeroBannerModel) {
        val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
            putExtra("video_url", model.streamUrl)
            putExtra("title", model.title)
            putExtra("poster", model.imageUrl)
            putExtra("TYPE", "movie")
            // The id is "banner_" plus the title's hashCode, so the same title always gives the
            // same id.
            putExtra("movie_id", "banner_" + model.title.hashCode())
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoviesBinding.inflate(inflater, container, false)
        // The binding was assigned on the line before, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is cancelled before the binding is cleared, so it stops before it can reach a
        // view that no longer exists.
        loadJob?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both objects are created again each time a new view is built.
        authManager = UserSession(requireContext())
        adManager = InterstitialManager(requireContext())

        // Each entry holds the key used for matching, a localized label and a selected flag; only
        // "All" starts selected.
        val list = listOf(
            MovieCategory("All", getString(StringIds.cat_all), true),
            MovieCategory("Moroccan", getString(StringIds.cat_morocco), false),
            MovieCategory("Tunisian", getString(StringIds.cat_tunisia), false),
            MovieCategory("Egyptian", getString(StringIds.cat_egypt), false),
            MovieCategory("French", getString(StringIds.cat_france), false),
            MovieCategory("English", getString(StringIds.cat_english), false),
            MovieCategory("Turkish", getString(StringIds.cat_turkish), false),
            MovieCategory("Arabic", getString(StringIds.cat_arabic), false),
            MovieCategory("Netflix", getString(StringIds.cat_netflix), false),
            MovieCategory("4K", getString(StringIds.cat_4k), false),
            MovieCategory("More", getString(StringIds.cat_more), false)
        )

        categoryAdapter = CategoryAdapter(MoviesFragmentHandler(this, 1))

        binding!!.rvMovieCategories.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        categoryAdapter.submitList(list)

        movieAdapter = MovieFeedAdapter(authManager, adManager, MoviesFragmentHandler(this, 0))

        binding!!.rvMovies.apply {
            // The grid's layout manager must already be a GridLayoutManager, set up outside this
            // code; otherwise this cast throws.
            val gridManager = layoutManager as GridLayoutManager
            gridManager.spanSizeLookup = GridSpanLookup(this@MoviesFragment, 3)
            adapter = movieAdapter
        }

        // getChildAt(0) is the scroll view's single content child, whose measured height marks the
        // end of the scrollable content.
        binding!!.nestedScrollView.setOnScrollChangeListener(
            androidx.core.widget.NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                // Within 250 px of the end of the content the next page is asked for, unless one is on its way.
                if (scrollY + v.height >= v.getChildAt(0).measuredHeight - 250 && viewModel.isLoadingMore.value != true) viewModel.loadMovies(refresh = true)
            }
        )

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not collect duplicates.
        viewModel.movieListData.observe(
            viewLifecycleOwner,
            LambdaObserver(5, MoviesFragmentHandler(this, 2))
        )

        viewModel.heroBannersData.observe(
            viewLifecycleOwner,
            LambdaObserver(5, MoviesFragmentHandler(this, 3))
        )

        viewModel.isLoadingData.observe(
            viewLifecycleOwner,
            LambdaObserver(5, MoviesFragmentHandler(this, 4))
        )

        viewModel.isLoadingMoreData.observe(
            viewLifecycleOwner,
            LambdaObserver(5, MoviesFragmentHandler(this, 5))
        )

        // The first movie load uses refresh = false; the scroll listener asks for later pages with
        // refresh = true.
        viewModel.loadMovies(refresh = false)

        viewModel.loadHome()
    }

    /**
     * Each call cancels the previous job, so only the latest row build runs. Reading
     * viewLifecycleOwner throws if no view exists, so call this only while the view is alive.
     */
    fun loadMovies() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view's lifecycle scope, so it also ends when the view is
            // destroyed.
            CoroutineTaskLambda(2, null, this@MoviesFragment).invokeSuspend()
        }
    }

    /** The rows are in: the shimmer gives way to the grid. */
    fun onMoviesSubmitted(category: String) {
        // Returns early if the view is already gone, because results can arrive after
        // onDestroyView.
        val binding = binding ?: return
        // The shimmer animation is stopped before it is hidden, so it does not keep running out of
        // sight.
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.rvMovies.visibility = View.VISIBLE
    }
}
