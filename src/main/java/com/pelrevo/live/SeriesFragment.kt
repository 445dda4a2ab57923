/*
 * Shows series in a three-column grid that mixes full-width category headers, single-cell series
 * items and, for non-premium users, ad items. The view model's grouped series are flattened into
 * one list for the grid adapter, while its loading flag swaps a shimmer placeholder with the grid.
 * A tap opens the detail screen with the series as JSON, unless the series is premium and the user
 * is not.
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
import com.pelrevo.live.databinding.FragmentSeriesBinding
import com.google.gson.Gson

class SeriesFragment : Fragment() {

    private var _binding: FragmentSeriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    
    private val viewModel: ContentViewModel by viewModels()
    private lateinit var seriesAdapter: SeriesGridAdapter
    private lateinit var authManager: AuthManager
    private lateinit var adManager: AdManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authManager = AuthManager(requireContext())
        adManager = AdManager(requireContext())
        
        // Both managers must exist before this call, which passes them to the grid adapter. The
        // adapter must exist before the observers are added, because an observer can run at once
        // with a held value and call submitList.
        setupRecyclerView()
        observeViewModel()
        viewModel.fetchSeries()
    }

    private fun setupRecyclerView() {
        seriesAdapter = SeriesGridAdapter(authManager, adManager) { series ->
            handleSeriesClick(series)
        }
        
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 0 and 2 take the full row width
                return when (seriesAdapter.getItemViewType(position)) {
                    0, 2 -> 3
                    else -> 1
                }
            }
        }

        binding.rvSeries.apply {
            this.layoutManager = layoutManager
            adapter = seriesAdapter
            setHasFixedSize(true)
            // Keeps up to 40 scrolled-off item views ready to reuse without rebinding.
            setItemViewCacheSize(40)
        }
    }

    private fun observeViewModel() {
        viewModel.groupedSeries.observe(viewLifecycleOwner) { grouped ->
            if (grouped.isNotEmpty()) {
                // Premium status is read once per emission, so a change takes effect only when the
                // next grouped value arrives.
                val isPremium = authManager.isPremium()
                val flatList = mutableListOf<SeriesListItem>()
                // The counter runs across all categories, not per category. For example, with
                // categories of 4 and 5 series, the ad follows the second series of the second
                // category, where the count reaches 6.
                var seriesCount = 0
                
                grouped.forEach { (category, seriesList) ->
                    flatList.add(SeriesListItem.Header(category))
                    seriesList.forEach { series ->
                        flatList.add(SeriesListItem.SeriesItem(series))
                        seriesCount++
                        
                        if (!isPremium && seriesCount % 6 == 0) {
                            flatList.add(SeriesListItem.AdItem)
                        }
                    }
                }
                
                seriesAdapter.submitList(flatList)
                binding.rvSeries.visibility = View.VISIBLE
                binding.shimmerView.stopShimmer()
                binding.shimmerView.visibility = View.GONE
            }
        }

        // The end of loading hides the shimmer too, so an empty or failed fetch does not leave
        // it showing.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.shimmerView.startShimmer()
                binding.shimmerView.visibility = View.VISIBLE
                binding.rvSeries.visibility = View.GONE
            } else {
                binding.shimmerView.stopShimmer()
                binding.shimmerView.visibility = View.GONE
                binding.rvSeries.visibility = View.VISIBLE
            }
        }
    }

    private fun handleSeriesClick(series: Series) {
        // The block applies only to non-premium users, and the dialog is shown only while the
        // fragment has an activity.
        val isPremiumContent = parsePremium(series.isPremium)
        if (isPremiumContent && !authManager.isPremium()) {
            activity?.let { it.showPremiumDialog() }
            return
        }
        
        val intent = Intent(requireContext(), SeriesDetailsActivity::class.java)
        // The whole series goes as JSON under SERIES_JSON, so anything reading the extra needs
        // this same key.
        intent.putExtra("SERIES_JSON", Gson().toJson(series))
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; observers tied to
        // viewLifecycleOwner have already stopped by this point.
        _binding = null
    }
}
