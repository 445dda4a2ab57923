package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.a_2
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrevo.live.Movie
import com.pelrevo.live.R
import com.pelrevo.live.databinding.FragmentHomeBinding
import com.bumptech.glide.Glide
import app.content.UserSession

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any other access throws.
     */
    private val binding get() = _binding!!

    val homeViewModel: ContentViewModel by viewModels()
    private val profileViewModel: ChannelViewModel by activityViewModels()

    private lateinit var authManager: UserSession
    private lateinit var adManager: InterstitialManager
    private lateinit var heroAdapter: CategoryBannerAdapter

    private val handler = Handler(Looper.getMainLooper())

    // Advances the hero slider every few seconds while the fragment is resumed
    private val autoSlide = object : Runnable {
        override fun run() {
            // A tick can arrive after the view is destroyed, or before the first home Success has
            // created heroAdapter. Either case must end quietly here.
            if (isAdded && this@HomeFragment::heroAdapter.isInitialized && _binding != null) {
                val totalItems = heroAdapter.itemCount
                if (totalItems <= 0) return

                val currentIndex = binding.vpHeroSlider.currentItem
                // After the last slide it wraps to the first. With 4 items, index 3 goes to 0.
                val nextIndex = if (currentIndex >= totalItems - 1) 0 else currentIndex + 1
                binding.vpHeroSlider.setCurrentItem(nextIndex, true)
                // The task reposts itself, so the single post in onResume keeps the slider moving
                // every 5 s until onPause removes it. If a check above fails or the list is empty,
                // nothing is reposted and sliding stays stopped until the next onResume.
                if (isAdded) handler.postDelayed(this, 5000L)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, c, false)
        return binding.root
    }
    /**
     * Releases the view hierarchy while the fragment instance may live on.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        authManager = UserSession(requireContext())
        adManager = InterstitialManager(requireContext())
        binding.btnSeeAllMovies.setOnClickListener { findNavController().navigate(R.id.moviesFragment, Bundle().apply { putString("categoryName", "All Movies") }) }
        binding.btnSeeAllSeries.setOnClickListener { findNavController().navigate(R.id.seriesFragment, Bundle().apply { putString("categoryName", "All Series") }) }
        binding.btnSeeAllLive.setOnClickListener { findNavController().navigate(R.id.liveTvFragment, Bundle().apply { putString("categoryName", "All Channels") }) }

        val hAd = MovieAdapter(authManager) { onMovieClicked(it) }
        binding.rvTrendingMovies.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTrendingMovies.adapter = hAd
        binding.rvTrendingMovies.setHasFixedSize(true)
        // Ten off-screen item views are kept ready to reattach without rebinding.
        binding.rvTrendingMovies.setItemViewCacheSize(10)

        val rAd = MovieAdapter(authManager) { onMovieClicked(it) }
        binding.rvRecommended.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommended.adapter = rAd
        binding.rvRecommended.setHasFixedSize(true)
        binding.rvRecommended.setItemViewCacheSize(10)

        val sAd = SeriesAdapter(authManager) { onSeriesClicked(it) }
        binding.rvPopularSeries.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPopularSeries.adapter = sAd
        binding.rvPopularSeries.setHasFixedSize(true)
        binding.rvPopularSeries.setItemViewCacheSize(10)

        binding.rvContinueWatching.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvContinueWatching.setHasFixedSize(true)
        // History keeps only id, title, poster and type. The other Movie fields get fixed
        // defaults, and the poster is reused as the backdrop.
        val cwAd = ContinueWatchingAdapter(
            onItemClick = { item ->
                // Create a Movie object from the history item to start playback
                val movie = Movie(
                    id = item.contentId,
                    title = item.title,
                    image = item.poster,
                    category = item.type.uppercase(),
                    description = "",
                    backdrop = item.poster,
                    rating = "0.0",
                    categoryId = 0,
                    trailerUrl = null
                )
                onMovieClicked(movie)
            },
            onCloseClick = { item ->
                // Removes the entry from the watch history
                homeViewModel.removeFromHistory(item.contentId)
            }
        )
        binding.rvContinueWatching.adapter = cwAd

        // A span count of 1 makes a single-column grid.
        val grid = GridLayoutManager(requireContext(), 1)
        binding.rvLiveCategories.layoutManager = grid
        binding.rvLiveCategories.setHasFixedSize(true)
        // The list leaves scrolling to its parent container.
        binding.rvLiveCategories.isNestedScrollingEnabled = false

        homeViewModel.seriesStatusData.observe(viewLifecycleOwner) {
            when (it) {
                is Status.Loading -> {
                    // The spinner shows only while the list is empty, so a reload keeps existing
                    // items on screen.
                    if (sAd.itemCount == 0) {
                        binding.pbPopularSeries.isVisible = true
                    }
                }
                is Status.Success -> {
                    binding.pbPopularSeries.isVisible = false
                    sAd.submitList(it.data)
                }
                is Status.Error -> {
                    binding.pbPopularSeries.isVisible = false
                }
                else -> {}
            }
        }

        if (authManager.isPremium()) {
            binding.cardPremiumStatus.visibility = View.VISIBLE
            // If no expiry is stored, the card shows "Unlimited".
            val expiry = authManager.getPrefs().getString("premium_expiry", null) ?: "Unlimited"
            binding.tvExpiryDate.text = "Valid until: $expiry"
        } else {
            binding.cardPremiumStatus.visibility = View.GONE
        }
        homeViewModel.moviesStatusData.observe(viewLifecycleOwner) {
            when(it){
                is Status.Loading->{
                    if(hAd.itemCount == 0){
                        binding.pbTrendingMovies.isVisible = true
                    }
                }
                is Status.Success ->{
                    binding.pbTrendingMovies.isVisible = false
                    // Caps the trending row at 30 items. With 45 loaded, the first 30 are shown.
                    val massivePool = if (it.data.size > 30) it.data.take(30) else it.data
                    hAd.submitList(massivePool)
                }
                is Status.Error->{binding.pbTrendingMovies.isVisible = false}
                else->{}
            }
        }
        homeViewModel.homeStatusData.observe(viewLifecycleOwner) {
            when (it) {
                is Status.Loading->{
                    if(rAd.itemCount == 0){
                        binding.pbRecommended.isVisible = true
                    }

                }
                is Status.Success->{
                    binding.pbRecommended.isVisible = false
                    // Each home Success builds a new hero adapter and a new row of dots.
                    showHeroSlides(it.data.banners)
                    val r = it.data.recommendations
                    rAd.submitList(r)
                }
                is Status.Error->{binding.pbRecommended.isVisible = false}

                else -> {}
            }
        }
        homeViewModel.seasonsStatusData.observe(viewLifecycleOwner){
            when(it){
                is Status.Success->{
                    // Both this observer and seriesStatusData fill sAd, so whichever Success
                    // arrives last decides what the row shows.
                    sAd.submitList(it.data)
                }
                else->{}
            }
        }
        homeViewModel.getHistoryDao().observe(viewLifecycleOwner) {
            // The adapter is given a separate copy of each history emission.
            cwAd.submitList(it.toMutableList())
        }
        homeViewModel.searchActiveData.observe(viewLifecycleOwner){

        }
        profileViewModel.categories.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Status.Loading -> {
                    binding.pbLiveCategories.isVisible = true
                }
                is Status.Success -> {
                    binding.pbLiveCategories.isVisible = false
                    val channelGrid = res.data.map { HeaderItem("All Channels") }
                    val categoryRows = res.data.map { CategoryItem(it) }
                    binding.rvLiveCategories.adapter = MergedHomeAdapter(channelGrid, categoryRows, authManager, requireContext()) { selectedCategory ->
                        val bundle = Bundle().apply { putString("categoryName", selectedCategory.categoryName) }
                        // This string must match the one built into the header items above. That
                        // item opens the full live TV screen, and any other category opens its
                        // channel list by name.
                        if (selectedCategory.categoryName == "All Channels") {
                            findNavController().navigate(R.id.liveTvFragment, bundle)
                        } else {
                            findNavController().navigate(R.id.channelListFragment, bundle)
                        }
                    }
                    // Show the list once its adapter is set
                    binding.rvLiveCategories.isVisible = true
                }
                else -> {}
            }
        }
        if (!authManager.isPremium()) {
            adManager.hideBanner(binding.nativeAdContainer, requireActivity())
        } else {
            binding.nativeAdContainer.isVisible = false
        }
        // These loads run again every time the view is recreated.
        homeViewModel.loadHome()
        homeViewModel.loadMovies(false)
        homeViewModel.loadSeries(false)
        profileViewModel.refresh()
        homeViewModel.fetchAllBanners()
    }
    private fun onMovieClicked(movie: Movie) {
        // For premium items and non-premium users, this returns before any history write or
        // navigation.
        if (movie.isPremium == true && !authManager.isPremium()) {
            activity?.let { a_2.h0(it) }
            return
        }
        // History is written before the interstitial, so the entry exists even before navigation
        // runs.
        homeViewModel.addToHistory(movie.id, movie.title, movie.category ?: "Movie", "movie")
        // Warms Glide's cache with the backdrop, or the poster when there is none. The "image"
        // argument below prefers the poster instead.
        Glide.with(this).load(movie.backdrop ?: movie.poster).preload()
        // Navigation happens only inside the callback passed to showInterstitial.
        adManager.showInterstitial(requireActivity(), 4) {
            findNavController().navigate(R.id.playerFragment, Bundle().apply {
                putString("url", movie.url)
                putString("trailer", movie.trailerUrl)
                putString("title", movie.title)
                putString("image", movie.poster ?: movie.backdrop)
                putString("poster", movie.poster)
                putString("backdrop", movie.backdrop)
                putString("category", movie.category ?: "Movie")
                putString("type", "movie")
                putString("description", movie.description)
            })
        }
    }
    private fun onSeriesClicked(data: Series) {
        if (data.isPremium == true && !authManager.isPremium()) { activity?.let { a_2.h0(it) }; return }
        homeViewModel.addToHistory(data.id, data.title, data.category ?: "Series", "series")
        adManager.showInterstitial(requireActivity(), 5) {
            findNavController().navigate(R.id.seriesDetailFragment, Bundle().apply {
                putInt("series_id", data.id)
                putString("title", data.title)
                putString("image", data.image)
                putString("category", data.category ?: "Series")
                putString("description", data.description)
            })
        }
    }
    private fun showHeroSlides(categories: List<Banner>) {
        heroAdapter = CategoryBannerAdapter(categories, { item -> findNavController().navigate(R.id.channelListFragment, Bundle().apply { putString("categoryName", item.name); putInt("categoryId", item.id) }) }, { movie -> onMovieClicked(movie) })
        binding.vpHeroSlider.adapter = heroAdapter
        val count = categories.size
        binding.sliderIndicator.removeAllViews()
        val dots = arrayOfNulls<ImageView>(count)
        // setMargins takes pixels, not dp.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(8, 0, 8, 0) }
        for (i in 0 until count) { dots[i] = ImageView(requireContext()).apply { setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.dot_selector)) }; binding.sliderIndicator.addView(dots[i], params) }
        updateIndicator(0)
        // The count check keeps the modulo from dividing by zero when the banner list is empty.
        binding.vpHeroSlider.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() { override fun onPageSelected(position: Int) { if (count > 0) updateIndicator(position % count) } })
    }
    /**
     * Selects only the dot at index. An index past the last dot leaves every dot unselected.
     */
    private fun updateIndicator(index: Int) {
        val count = binding.sliderIndicator.childCount
        for (i in 0 until count) { val iv = binding.sliderIndicator.getChildAt(i) as ImageView; iv.isSelected = (i == index) }
    }
    /**
     * The first slide change waits the full 5 s after resuming.
     */
    override fun onResume() { super.onResume(); handler.postDelayed(autoSlide, 5000L) }
    override fun onPause() { super.onPause(); handler.removeCallbacks(autoSlide) }
}
