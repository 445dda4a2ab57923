/*
 * Builds the home screen, which shows a self-advancing hero slider, horizontal rows of movies,
 * recommendations, series and continue-watching items, and a grid of live categories.
 * onViewCreated creates the auth and ad managers, wires the lists, attaches LiveData observers and
 * then starts the fetches, so each list fills in as its ViewModel emits. The slider timer runs
 * between onResume and onPause, and the page callback keeps the dot indicators in step with the
 * current page. Taps go to the player, the series details screen or the channel list, with some
 * launches deferred until the ad manager's interstitial callback runs.
 */
package com.pelrevo.live

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.pelrevo.live.databinding.FragmentHomeBinding
import app.ui.CategoryBannerAdapter
import app.ui.InterstitialManager
import com.bumptech.glide.Glide
import com.google.gson.Gson

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that may run outside that
     * window, such as the slider runnable, uses _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var authManager: AuthManager
    private lateinit var adManager: AdManager
    /**
     * Scoped to this fragment, so banners, movies and continue-watching state are lost when the
     * fragment itself is destroyed.
     */
    private val contentViewModel: ContentViewModel by viewModels()
    private val channelViewModel: ChannelViewModel by activityViewModels() // Shared with the host activity
    private lateinit var heroAdapter: HeroBannerAdapter

    private val sliderHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every time it runs, including when the pager has no items, so it keeps
     * ticking until onPause removes it.
     */
    private val sliderRunnable = object : Runnable {
        override fun run() {
            _binding?.vpHeroSlider?.apply {
                val current = currentItem
                val numItems = adapter?.itemCount ?: 0
                if (numItems > 0) {
                    // Slide to next item
                    setCurrentItem((current + 1) % numItems, true)
                }
            }
            sliderHandler.postDelayed(this, 5000) // 5-second interval
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the managers must exist before setupRecyclerViews, because the adapters
     * take authManager. The adapters must be in place before observeViewModel, because the
     * observers cast them. Observers are attached before loadData starts the fetches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authManager = AuthManager(requireContext())
        adManager = AdManager(requireContext())

        setupUI()
        setupRecyclerViews()
        observeViewModel()
        loadData()

        // Fetch personalized recommendations
        contentViewModel.fetchRecommendations()
    }

    private fun setupUI() {
        // Each "see all" button switches the host's bottom navigation tab, and does nothing when
        // the host is not a MainActivity.
        binding.btnSeeAllMovies.setOnClickListener {
            (activity as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.nav_movies
        }
        binding.btnSeeAllSeries.setOnClickListener {
            (activity as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.nav_series
        }
        binding.btnSeeAllLive.setOnClickListener {
            (activity as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.nav_live
        }
    }

    /**
     * Each row gets its adapter here, once. The observers only submit lists into these adapters
     * and never replace them, except for the live category grid.
     */
    private fun setupRecyclerViews() {
        // Movies
        binding.rvTrendingMovies.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = MovieAdapter(authManager) { movie ->
                playMovie(movie)
            }
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
        binding.rvRecommended.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = MovieAdapter(authManager) { movie ->
                playMovie(movie)
            }
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
        // Series
        binding.rvPopularSeries.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = SeriesAdapter(authManager) { series ->
                openSeries(series)
            }
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
        // Continue Watching
        binding.rvContinueWatching.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // Takes two callbacks: the first plays the item and the second asks before removing it
            // from the list.
            adapter = ContinueWatchingAdapter(
                { item ->
                    playContinue(item)
                },
                { item ->
                    showDeleteContinueDialog(item)
                }
            )
        }

        // Live Categories (Multi-column Grid)
        binding.rvLiveCategories.apply {
            // Placeholder grid; the categories observer replaces both the adapter and this layout
            // manager on each emission.
            layoutManager = GridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Started again on every resume, so the first automatic slide comes 5 seconds after the
        // screen returns.
        sliderHandler.postDelayed(sliderRunnable, 5000)
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending post of the runnable, which stops the self-rescheduling loop while
        // the fragment is paused.
        sliderHandler.removeCallbacks(sliderRunnable)
    }

    /**
     * Premium status and the banner ad are decided once, when this runs at view creation; later
     * changes to the account are not reflected until the view is recreated.
     */
    private fun observeViewModel() {
        // Observe Hero Banners
        contentViewModel.banners.observe(viewLifecycleOwner) { banners ->
            if (banners.isNotEmpty()) {
                setupHeroSlider(banners)
            } else {
                // Fallback to trending movies for the slider while no banners exist; once banners
                // arrive, later movie updates leave the banner slider alone.
                contentViewModel.movies.observe(viewLifecycleOwner) { movies ->
                    if (movies.isNotEmpty() && contentViewModel.banners.value.isNullOrEmpty()) {
                        val heroModels = movies.take(5).map { movie ->
                            HeroBannerModel(
                                title = movie.title,
                                subtitle = "Watch Now in Premium Quality",
                                imageUrl = movie.backdrop ?: movie.poster ?: "",
                                streamUrl = movie.streamUrl ?: "",
                                isLive = false
                            )
                        }
                        setupHeroSlider(heroModels)
                    }
                }
            }
        }

        // Update Premium Status
        if (authManager.isPremium()) {
            binding.cardPremiumStatus.visibility = View.VISIBLE
            // A null expiry date from the auth manager is shown as "Unlimited".
            val expiry = authManager.getExpiryDate() ?: "Unlimited"
            binding.tvExpiryDate.text = "Valid until: $expiry"
        } else {
            binding.cardPremiumStatus.visibility = View.GONE
        }

        // Trending Movies
        contentViewModel.movies.observe(viewLifecycleOwner) { movies ->
            (binding.rvTrendingMovies.adapter as? MovieAdapter)?.submitList(movies)
        }

        // Recommended Movies
        contentViewModel.recommendations.observe(viewLifecycleOwner) { recommendations ->
            if (recommendations.isNotEmpty()) {
                binding.tvRecommendedTitle.visibility = View.VISIBLE
                binding.rvRecommended.visibility = View.VISIBLE
                (binding.rvRecommended.adapter as? MovieAdapter)?.submitList(recommendations)
            } else {
                binding.tvRecommendedTitle.visibility = View.GONE
                binding.rvRecommended.visibility = View.GONE
            }
        }

        // Popular Series
        contentViewModel.series.observe(viewLifecycleOwner) { series ->
            (binding.rvPopularSeries.adapter as? SeriesAdapter)?.submitList(series)
        }

        // Continue Watching
        contentViewModel.continueWatching.observe(viewLifecycleOwner) { items ->
            (binding.rvContinueWatching.adapter as? ContinueWatchingAdapter)?.submitList(items)

            // Maps each item id to a whole percentage watched, truncated; for example, position
            // 45000 with duration 180000 gives 25. A duration of zero or less gives 0, so the
            // division never runs on a zero divisor.
            val progressMap = items.associate {
                it.id to if (it.duration > 0) {
                    ((it.position * 100) / it.duration).toInt()
                } else {
                    0
                }
            }

            (binding.rvTrendingMovies.adapter as? MovieAdapter)?.setProgress(progressMap)
            (binding.rvPopularSeries.adapter as? SeriesAdapter)?.setProgress(progressMap)
            
            // Hide if empty
            if (items.isEmpty()) {
                binding.rvContinueWatching.visibility = View.GONE
                binding.tvContinueWatchingTitle.visibility = View.GONE
            } else {
                binding.rvContinueWatching.visibility = View.VISIBLE
                binding.tvContinueWatchingTitle.visibility = View.VISIBLE
            }
        }

        // Loading State
        contentViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.shimmerView.startShimmer()
                binding.shimmerView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.shimmerView.stopShimmer()
                binding.shimmerView.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }
        }

        // Observe Live Categories
        channelViewModel.categories.observe(viewLifecycleOwner) { categories ->
            val gridAdapter = CategoryBannerAdapter(InterstitialManager(requireContext())) { category ->
                openLiveChannels(category)
            }

            binding.rvLiveCategories.apply {
                adapter = gridAdapter
                layoutManager = GridLayoutManager(requireContext(), 3).apply {
                    // Ad items (view type 2) span the full row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // With 3 columns, view type 2 (an ad row) spans all 3 and every other
                            // row takes one cell.
                            return if (gridAdapter.getItemViewType(position) == 2) 3 else 1
                        }
                    }
                }
            }

            val isPremium = authManager.isPremium()
            val displayList = mutableListOf<CategoryListItem>()
            // Shows at most 12 categories. For non-premium users an ad row follows every sixth
            // one, at indices 5 and 11, so 12 categories give 14 rows; premium users get only the
            // category rows.
            categories.take(12).forEachIndexed { index, category ->
                displayList.add(CategoryListItem.CategoryItem(category))
                if (!isPremium && (index + 1) % 6 == 0) {
                    displayList.add(CategoryListItem.AdItem)
                }
            }
            gridAdapter.rows = displayList
            // The whole list is swapped at once, so the adapter is told that all of its data
            // changed.
            gridAdapter.notifyDataSetChanged()
        }

        // Load Adaptive Banner (Only for non-premium users)
        if (!authManager.isPremium()) {
            adManager.loadAdaptiveBanner(binding.nativeAdContainer, requireActivity())
        } else {
            binding.nativeAdContainer.visibility = View.GONE
        }
    }

    /**
     * Replaces the pager's adapter with a fresh one for each new list, then rebuilds the dots to
     * match its size.
     */
    private fun setupHeroSlider(banners: List<HeroBannerModel>) {
        heroAdapter = HeroBannerAdapter(banners) { banner ->
            handleBannerClick(banner)
        }
        binding.vpHeroSlider.adapter = heroAdapter

        // Hook up indicators
        setupSliderIndicators(banners.size)
        // One callback serves every setup, so repeated setups don't stack callbacks.
        binding.vpHeroSlider.unregisterOnPageChangeCallback(pageChangeCallback)
        // Unregistering first means repeated setups leave exactly one registration of the shared
        // callback.
        binding.vpHeroSlider.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateIndicators(position)
        }
    }

    private fun setupSliderIndicators(count: Int) {
        binding.sliderIndicator.removeAllViews()
        // Creates one dot for each slide; a count of 0 leaves the indicator row empty.
        val indicators = arrayOfNulls<ImageView>(count)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are in raw pixels, 8 on each side, and are not converted from dp.
        params.setMargins(8, 0, 8, 0)
        for (i in indicators.indices) {
            indicators[i] = ImageView(requireContext())
            // Each dot uses the same selector drawable, and its selected state decides how it is
            // drawn.
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.dot_selector)
            )
            binding.sliderIndicator.addView(indicators[i], params)
        }
        // Marks the first dot, which matches the page a freshly attached adapter starts on.
        updateIndicators(0)
    }

    private fun updateIndicators(position: Int) {
        for (i in 0 until binding.sliderIndicator.childCount) {
            // The cast holds because setupSliderIndicators adds only ImageViews to this container.
            val imageView = binding.sliderIndicator.getChildAt(i) as ImageView
            // Exactly one dot is selected; a position outside the child range leaves them all
            // unselected.
            imageView.isSelected = i == position
        }
    }

    private fun openLiveChannels(category: String) {
        val intent = Intent(requireContext(), ChannelsByCategoryActivity::class.java)
        // The receiving activity reads the category name from the "CATEGORY" extra.
        intent.putExtra("CATEGORY", category)
        startActivity(intent)
    }

    private fun handleBannerClick(banner: HeroBannerModel) {
        // Everything inside runs only when the ad manager invokes this callback, so the history
        // entry and the player launch wait on it.
        adManager.showInterstitialWithFrequency(requireActivity(), 5) {
            if (banner.isLive) {
                // Play live stream
                contentViewModel.addToHistory("live_" + banner.title.hashCode(), banner.title, "Live", "live")
                val intent = Intent(requireContext(), PlayerActivity::class.java)
                intent.putExtra("video_url", banner.streamUrl)
                intent.putExtra("title", banner.title)
                intent.putExtra("TYPE", "live")
                intent.putExtra("movie_id", "live_" + banner.title.hashCode())
                startActivity(intent)
            } else if (banner.streamUrl.isNotEmpty()) {
                // Play VOD stream
                val intent = Intent(requireContext(), PlayerActivity::class.java)
                intent.putExtra("video_url", banner.streamUrl)
                intent.putExtra("title", banner.title)
                intent.putExtra("poster", banner.imageUrl)
                intent.putExtra("TYPE", "movie")
                // The "banner_" prefix keeps these ids apart from the "live_" ids above and from
                // real movie ids.
                intent.putExtra("movie_id", "banner_" + banner.title.hashCode())
                startActivity(intent)
            }
        }
    }

    /**
     * Banners, movies and series are fetched separately, so any of them may arrive first; the
     * banner observer's fallback depends on movies being loaded here too.
     */
    private fun loadData() {
        // Content ViewModel
        contentViewModel.fetchBanners()
        contentViewModel.fetchMovies()
        contentViewModel.fetchSeries()
        
        // Channel ViewModel (Live TV)
        channelViewModel.loadChannels()
    }

    private fun playMovie(movie: Movie) {
        // A null isPremium flag counts as free content.
        val isPremiumContent = movie.isPremium == true
        if (isPremiumContent && !authManager.isPremium()) {
            // Stops here for locked content, so nothing is added to history and no ad or player is
            // started.
            activity?.let { it.showPremiumDialog() }
            return
        }

        // Recorded before the ad step, so the history entry exists even if the ad callback never
        // runs.
        contentViewModel.addToHistory(movie.id, movie.title, movie.category ?: "Movie", "movie")

        // Pre-load image if possible
        Glide.with(this).load(movie.backdrop ?: movie.poster).preload()

        // Show interstitial ad before playing (every 4th time)
        adManager.showInterstitialWithFrequency(requireActivity(), 4) {
            val intent = Intent(requireContext(), PlayerActivity::class.java)
            intent.putExtra("video_url", movie.streamUrl)
            intent.putExtra("title", movie.title)
            intent.putExtra("poster", movie.poster)
            intent.putExtra("movie_id", movie.id)
            intent.putExtra("TYPE", "movie") // Explicitly set type
            startActivity(intent)
        }
    }

    /**
     * Opens the player directly, with no premium check and no interstitial, and passes the stored
     * type through unchanged.
     */
    private fun playContinue(item: ContinueWatching) {
        // Pre-load image
        Glide.with(this).load(item.poster).preload()

        val intent = Intent(requireContext(), PlayerActivity::class.java)
        intent.putExtra("video_url", item.streamUrl)
        intent.putExtra("title", item.title)
        intent.putExtra("poster", item.poster)
        intent.putExtra("movie_id", item.id)
        intent.putExtra("TYPE", item.type)
        startActivity(intent)
    }

    private fun showDeleteContinueDialog(item: ContinueWatching) {
        // Deletes the item only when the user confirms; Cancel just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("Remove from List")
            .setMessage("Do you want to remove \"${item.title}\" from Continue Watching?")
            .setPositiveButton("Remove") { _, _ ->
                contentViewModel.deleteContinueWatching(item.id)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun openSeries(series: Series) {
        val intent = Intent(requireContext(), SeriesDetailsActivity::class.java)
        // Sends the whole Series object as a Gson JSON string, so the details screen must parse it
        // back with a matching shape.
        intent.putExtra("SERIES_JSON", Gson().toJson(series))
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; observers tied to viewLifecycleOwner stop on their own at
        // this point, and the slider runnable uses _binding, so it tolerates the null.
        _binding = null
    }
}
