/*
 * Shows a three-column grid of live channels, filtered by the category passed in the "CATEGORY"
 * argument. For users who are not premium, a full-width ad row is inserted after every ninth
 * channel. The activity-scoped view model supplies a loading flag and the channel list, and the
 * fragment observes both. It asks for a load when no channels are cached yet. A tapped channel is
 * routed through the ad manager before the player starts, and the binding only exists between
 * onCreateView and onDestroyView.
 */
package com.pelrevo.live

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrevo.live.databinding.FragmentLiveChannelsBinding

class LiveChannelsFragment : Fragment() {

    private var _binding: FragmentLiveChannelsBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: ChannelViewModel by activityViewModels()

    private lateinit var authManager: AuthManager
    private lateinit var adManager: AdManager

    private var categoryName: String = "All"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both managers are built here, before onViewCreated, because setupUI hands them to the
        // adapter and the observer reads the premium flag.
        authManager = AuthManager(requireContext())
        adManager = AdManager(requireContext())
        // A missing argument falls back to "All", which the observer treats as no filtering at
        // all.
        categoryName = arguments?.getString("CATEGORY") ?: "All"
        Log.d("CATEGORY_DEBUG", "Received Category: $categoryName")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveChannelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        binding.tvCategoryName.text = categoryName
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }

        val adapter = ChannelAdapter(authManager, adManager) { channel ->
            playChannel(channel)
        }

        // The same value sets the column count and the ad row's span size, so the two always
        // match.
        val spanCount = 3
        val layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 2 is the ad row, which spans the full width
                    return if (adapter.getItemViewType(position) == 2) spanCount else 1
                }
            }
        }

        binding.rvChannels.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            setHasFixedSize(true)
            setItemViewCacheSize(20)
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.shimmerView.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) binding.shimmerView.startShimmer() else binding.shimmerView.stopShimmer()
        }

        viewModel.channels.observe(viewLifecycleOwner) { allChannels ->
            Log.d("CATEGORY_DEBUG", "Total channels received: ${allChannels.size}")

            // Robust category comparison (case-insensitive + partial contains)
            val normalizedTarget = categoryName.trim().lowercase()
            Log.d("CATEGORY_DEBUG", "Filtering for normalized: '$normalizedTarget'")

            // Both sides are trimmed and lowercased before a substring match, so a target of
            // "news" keeps " World News". A null category becomes empty and matches no non-empty
            // target.
            val filtered = if (normalizedTarget == "all") {
                allChannels
            } else {
                allChannels.filter { channel ->
                    val cat = channel.category?.trim()?.lowercase() ?: ""
                    cat == normalizedTarget || cat.contains(normalizedTarget)
                }
            }

            Log.d("CATEGORY_DEBUG", "Filtered count: ${filtered.size}")

            val isPremium = authManager.isPremium()
            val itemsWithAds = mutableListOf<ChannelListItem>()

            filtered.forEachIndexed { index, channel ->
                itemsWithAds.add(ChannelListItem.ChannelItem(channel))
                // With 20 filtered channels, ads follow the 9th and 18th, giving 22 rows. Premium
                // is checked once per emission, so a change only shows on the next list.
                if (!isPremium && (index + 1) % 9 == 0) {
                    itemsWithAds.add(ChannelListItem.AdItem)
                }
            }

            (binding.rvChannels.adapter as? ChannelAdapter)?.submitList(itemsWithAds)
            // The empty state depends on the filtered channels, not on the list with ads.
            binding.tvEmpty.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
        }

        // Runs after both observers are attached, so results from the reload reach them.
        if (viewModel.channels.value.isNullOrEmpty()) {
            Log.d("CATEGORY_DEBUG", "Channels empty on start, triggering reload")
            viewModel.loadChannels()
        }
    }

    private fun playChannel(channel: Channel) {
        // The intent is built and started only when the ad manager invokes this callback.
        adManager.showInterstitialWithFrequency(requireActivity(), 5) {
            val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
                putExtra("video_url", channel.url)
                putExtra("title", channel.name)
                putExtra("movie_id", channel.id)
                putExtra("TYPE", "live")
            }
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view.
        _binding = null
    }
}
