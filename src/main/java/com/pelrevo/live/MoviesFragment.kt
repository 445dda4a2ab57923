/*
 * Shows movies in a three-column grid under category headers, with ad rows mixed in for users who
 * are not premium. onViewCreated creates the auth and ad managers, builds the adapter and grid,
 * registers the observers and then asks the view model to fetch. Grouped results are flattened
 * into one list of headers, movies and ads, while the loading flag switches between a shimmer
 * placeholder and the list. A click either calls showPremiumDialog on the activity or passes
 * through the ad manager, whose callback starts PlayerActivity with the movie's details.
 */
package com.pelrevo.live

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrevo.live.databinding.FragmentMoviesBinding

class MoviesFragment : Fragment() {

    private var _binding: FragmentMoviesBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private val viewModel: ContentViewModel by viewModels()

    private lateinit var movieAdapter: MovieGridAdapter
    private lateinit var authManager: AuthManager
    private lateinit var adManager: AdManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoviesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both managers must exist before setupRecyclerView, because the adapter is constructed
        // with them.
        authManager = AuthManager(requireContext())
        adManager = AdManager(requireContext())

        setupRecyclerView()
        observeViewModel()

        // Runs on every view creation, so a view rebuilt from the back stack fetches again.
        viewModel.fetchMovies()
    }

    private fun setupRecyclerView() {
        movieAdapter = MovieGridAdapter(authManager, adManager) { movie ->
            handleMovieClick(movie)
        }

        val spanCount = 3
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        // With spanCount 3, a full-row item returns 3 and sits alone, while the others return 1 so
        // three share a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = movieAdapter.getItemViewType(position)
                // View types 0 and 2 take the whole row
                return if (type == 0 ||
                    type == 2
                ) {
                    spanCount
                } else 1
            }
        }

        binding.rvMovies.apply {
            this.layoutManager = layoutManager
            adapter = movieAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(40)
        }
    }

    private fun observeViewModel() {
        viewModel.groupedMovies.observe(viewLifecycleOwner) { grouped ->
            if (grouped.isNotEmpty()) {
                // Read once per emission, so a change in premium status shows up only when the
                // next grouping arrives.
                val isPremium = authManager.isPremium()
                val flatList = mutableListOf<MovieListItem>()
                // Not reset per category: with 4 movies in the first category and 5 in the second,
                // the ad follows the second category's second movie, the sixth overall.
                var movieCount = 0

                grouped.forEach { (category, movies) ->
                    flatList.add(MovieListItem.Header(category))
                    movies.forEach { movie ->
                        flatList.add(MovieListItem.MovieItem(movie))
                        movieCount++
                        
                        // Inject an ad every 6 movies for non-premium users
                        if (!isPremium && movieCount % 6 == 0) {
                            flatList.add(MovieListItem.AdItem)
                        }
                    }
                }

                // An empty emission skips this block; the end of loading then hides the shimmer.
                movieAdapter.submitList(flatList)
                binding.rvMovies.visibility = View.VISIBLE
                binding.shimmerView.stopShimmer()
                binding.shimmerView.visibility = View.GONE
            }
        }

        viewModel.continueWatching.observe(viewLifecycleOwner) { list ->
            val progressMap = list.associate { it.id to (if (it.duration > 0) (it.position * 100 / it.duration).toInt() else 0) }
            movieAdapter.setProgress(progressMap)
        }

        // The end of loading shows the list again, so an empty or failed fetch does not leave
        // the shimmer running.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.shimmerView.startShimmer()
                binding.shimmerView.visibility = View.VISIBLE
                binding.rvMovies.visibility = View.GONE
            } else {
                binding.shimmerView.stopShimmer()
                binding.shimmerView.visibility = View.GONE
                binding.rvMovies.visibility = View.VISIBLE
            }
        }
    }

    private fun handleMovieClick(movie: Movie) {
        // A null flag counts as free content.
        val isContentPremium = movie.isPremium == true

        if (isContentPremium && !authManager.isPremium()) {
            // Returns with no ad and no player for premium content when the user is not premium.
            activity?.let { it.showPremiumDialog() }
            return
        }

        // The player starts only when the ad manager invokes this callback.
        adManager.showInterstitialWithFrequency(
            requireActivity(),
            4
        ) {
            val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
                // The extra keys are plain strings, so the receiving activity must use the same
                // spellings, including the uppercase TYPE.
                putExtra("video_url", movie.streamUrl)
                putExtra("title", movie.title)
                putExtra("movie_id", movie.id)
                putExtra("poster", movie.poster)
                putExtra("TYPE", "movie")
            }
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        _binding = null
    }
}
