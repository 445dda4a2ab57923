/*
 * Builds the home screen: a hero banner slider with dot indicators, horizontal rows of movies,
 * recommendations, series and continue-watching entries, a live category grid, a premium status
 * card and an ad container. onViewCreated wires adapters and LiveData observers, then triggers the
 * view-model loads whose results arrive through those observers. Taps on movies and series are
 * gated by premium status, recorded in history and shown after an interstitial. A main-thread
 * Handler drives the slider's auto-advance between onResume and onPause.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.Movie
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.R
import com.pelrevo.live.Series
import com.pelrevo.live.parsePremium
import com.pelrevo.live.showPremiumDialog
import com.pelrevo.live.databinding.FragmentHomeBinding
import com.bumptech.glide.Glide
import app.content.UserSession

class HomeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentHomeBinding? = null
    val binding get() = _binding!!

    /**
     * Scoped to this fragment, while profileViewModel is shared with the host activity and its
     * other fragments.
     */
    val homeViewModel: ContentViewModel by viewModels()
    private val profileViewModel: ChannelViewModel by activityViewModels()

    lateinit var authManager: UserSession
    lateinit var adManager: InterstitialManager
    private lateinit var heroAdapter: CategoryBannerAdapter
    private var heroPageCallback: androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback? = null

    private val handler = Handler(Looper.getMainLooper())

    // Advances the hero slider every few seconds while the fragment is resumed
    private val autoSlide = object : Runnable {
        override fun run() {
            // The runnable can fire after the view is gone or before showHeroSlides has set
            // heroAdapter, so it does nothing in those cases.
            if (isAdded && this@HomeFragment::heroAdapter.isInitialized && _binding != null) {
                val totalItems = heroAdapter.itemCount
                // Returning here and in the failed guard does not repost, so auto-advance stays
                // off until the next onResume.
                if (totalItems <= 0) return

                val currentIndex = binding.vpHeroSlider.currentItem
                // Wraps to the start: with 4 items, index 3 goes to 0 and index 1 goes to 2.
                val nextIndex = if (currentIndex >= totalItems - 1) 0 else currentIndex + 1
                binding.vpHeroSlider.setCurrentItem(nextIndex, true)
                // Each run schedules the next one, making a loop that onPause breaks with
                // removeCallbacks.
                if (isAdded) handler.postDelayed(this, 5000L)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
     * instance lives on.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are rebuilt for each new view and used by the click handlers below, so
        // those handlers need onViewCreated to have run.
        authManager = UserSession(requireContext())
        adManager = InterstitialManager(requireContext())
        // The integer passed to each listener selects which section its button leads to.
        binding.btnSeeAllMovies.setOnClickListener(BottomNavClickListener(this, 0))
        binding.btnSeeAllSeries.setOnClickListener(BottomNavClickListener(this, 1))
        binding.btnSeeAllLive.setOnClickListener(BottomNavClickListener(this, 2))

        // Both movie rows share onMovieClicked, so the premium gate and history recording are the
        // same for both.
        val trendingAdapter = MovieAdapter(authManager) { onMovieClicked(it) }
        binding.rvTrendingMovies.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTrendingMovies.adapter = trendingAdapter
        binding.rvTrendingMovies.setHasFixedSize(true)
        binding.rvTrendingMovies.setItemViewCacheSize(10)

        val recommendedAdapter = MovieAdapter(authManager) { onMovieClicked(it) }
        binding.rvRecommended.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommended.adapter = recommendedAdapter
        binding.rvRecommended.setHasFixedSize(true)
        binding.rvRecommended.setItemViewCacheSize(10)

        val seriesAdapter = SeriesAdapter(authManager) { onSeriesClicked(it) }
        binding.rvPopularSeries.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPopularSeries.adapter = seriesAdapter
        binding.rvPopularSeries.setHasFixedSize(true)
        binding.rvPopularSeries.setItemViewCacheSize(10)

        // The continue-watching adapter takes its click handlers from HomeCallback codes instead
        // of lambdas.
        binding.rvContinueWatching.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvContinueWatching.setHasFixedSize(true)
        val continueWatchingAdapter = ContinueWatchingAdapter(
            onItemClick = HomeCallback(this, 1),
            // A long press asks before removing the entry from the watch history
            onCloseClick = HomeCallback(this, 2)
        )
        binding.rvContinueWatching.adapter = continueWatchingAdapter

        // A span count of 1 lays the live categories out as a single column, and disabling nested
        // scrolling lets the outer scroll view move them.
        val grid = GridLayoutManager(requireContext(), 1)
        binding.rvLiveCategories.layoutManager = grid
        binding.rvLiveCategories.setHasFixedSize(true)
        binding.rvLiveCategories.isNestedScrollingEnabled = false

        // Banners go to the hero slider; with none, it is built from the first movies.
        homeViewModel.heroBannersData.observe(viewLifecycleOwner, LambdaObserver(3, HomeCallback(this, 0)))
        if (authManager.isPremium()) {
            binding.cardPremiumStatus.visibility = View.VISIBLE
            // If no premium_expiry value is stored, the card reads "Valid until: Unlimited".
            val expiry = authManager.getPrefs().getString("premium_expiry", null) ?: "Unlimited"
            binding.tvExpiryDate.text = "Valid until: $expiry"
        } else {
            binding.cardPremiumStatus.visibility = View.GONE
        }
        // Each stream is observed with viewLifecycleOwner, so callbacks stop when the view is
        // destroyed and resume on a new view.
        homeViewModel.movieListData.observe(viewLifecycleOwner, LambdaObserver(3, HomeCallback(this, 6)))
        homeViewModel.recommendationsData.observe(viewLifecycleOwner, LambdaObserver(3, HomeCallback(this, 8)))
        homeViewModel.seriesListData.observe(viewLifecycleOwner, LambdaObserver(3, HomeCallback(this, 9)))
        homeViewModel.continueWatchingDao.getAll().observe(viewLifecycleOwner, LambdaObserver(3, HomeCallback(this, 10)))
        homeViewModel.isLoadingData.observe(viewLifecycleOwner, LambdaObserver(3, HomeCallback(this, 11)))
        profileViewModel.categories.observe(viewLifecycleOwner, LambdaObserver(3, HomeCallback(this, 12)))
        // Non-premium users have the container passed to adManager.hideBanner with the activity;
        // premium users have it hidden directly.
        if (!authManager.isPremium()) {
            adManager.hideBanner(binding.nativeAdContainer, requireActivity())
        } else {
            binding.nativeAdContainer.isVisible = false
        }
        // The loads run after all observers are attached, and false is passed to both list loads.
        homeViewModel.loadHome()
        homeViewModel.loadMovies(false)
        homeViewModel.loadSeries(false)
        profileViewModel.refresh()
    }
    fun onMovieClicked(movie: Movie) {
        // A premium movie for a non-premium user only shows the upgrade dialog; it is neither
        // recorded in history nor played.
        if (movie.isPremium == true && !authManager.isPremium()) {
            activity?.let { it.showPremiumDialog() }
            return
        }
        // History is written before the interstitial, so the entry exists even if the player is
        // never reached.
        homeViewModel.addToHistory(movie.id, movie.title, movie.category ?: "Movie", "movie")
        // Warms the image cache with the backdrop, falling back to the poster.
        Glide.with(this).load(movie.backdrop ?: movie.poster).preload()
        // The player starts only from the interstitial's completion callback; its image extra
        // prefers the poster, unlike the preload.
        adManager.showInterstitial(requireActivity(), 4) {
            startActivity(Intent(requireContext(), PlayerActivity::class.java).putExtras(Bundle().apply {
                putString("movie_id", movie.id)
                putString("video_url", movie.url)
                putString("trailer", movie.trailerUrl)
                putString("title", movie.title)
                putString("image", movie.poster ?: movie.backdrop)
                putString("poster", movie.poster)
                putString("backdrop", movie.backdrop)
                putString("category", movie.category ?: "Movie")
                putString("TYPE", "movie")
                putString("description", movie.description)
            }))
        }
    }
    private fun onSeriesClicked(data: Series) {
        // Premium status is parsed with parsePremium here because movies expose it as a nullable
        // Boolean.
        if (parsePremium(data.isPremium) && !authManager.isPremium()) { activity?.let { it.showPremiumDialog() }; return }
        homeViewModel.addToHistory(data.id, data.title, data.category ?: "Series", "series")
        adManager.showInterstitial(requireActivity(), 5) {
            // Series details read the whole series as JSON
            HomeCallback(this, 15).invoke(data)
        }
    }
    /**
     * Called again for each new banner list, replacing the adapter and rebuilding the dots so
     * their number matches banners.size.
     */
    fun showHeroSlides(banners: List<HeroBannerModel>) {
        heroAdapter = CategoryBannerAdapter(banners, HomeCallback(this, 5), HomeCallback(this, 7))
        binding.vpHeroSlider.adapter = heroAdapter
        val count = banners.size
        binding.sliderIndicator.removeAllViews()
        // One dot per banner, each using dot_selector so isSelected switches its drawable.
        val dots = arrayOfNulls<ImageView>(count)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(8, 0, 8, 0) }
        for (i in 0 until count) { dots[i] = ImageView(requireContext()).apply { setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.dot_selector)) }; binding.sliderIndicator.addView(dots[i], params) }
        updateIndicator(0)
        // Unregisters the previous callback first so repeated calls leave only one callback
        // updating the indicator.
        heroPageCallback?.let { binding.vpHeroSlider.unregisterOnPageChangeCallback(it) }
        // The count check avoids a modulo by zero; with 3 banners, page 2 selects dot 2.
        binding.vpHeroSlider.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() { override fun onPageSelected(position: Int) { if (count > 0) updateIndicator(position % count) } }.also { heroPageCallback = it })
    }
    /**
     * Casts every child to ImageView, relying on showHeroSlides being the only code that adds
     * children to sliderIndicator.
     */
    private fun updateIndicator(index: Int) {
        val count = binding.sliderIndicator.childCount
        for (i in 0 until count) { val iv = binding.sliderIndicator.getChildAt(i) as ImageView; iv.isSelected = (i == index) }
    }
    /**
     * Each resume starts one delayed run; the paired removal in onPause prevents duplicate loops.
     */
    override fun onResume() { super.onResume(); handler.postDelayed(autoSlide, 5000L) }
    override fun onPause() { super.onPause(); handler.removeCallbacks(autoSlide) }
}
