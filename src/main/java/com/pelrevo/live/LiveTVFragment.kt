/*
 * Shows live TV categories in a three-column grid, with ad rows mixed in and a bottom banner for
 * users who are not premium. onViewCreated creates the AuthManager and AdManager, sets up both
 * grids, and then observes the categories of the activity-scoped ChannelViewModel. Each emission
 * rebuilds every row of bottomAdapter and hides the progress bar. Loading starts only when the
 * view model has no categories yet. Tapping a category in either grid opens
 * ChannelsByCategoryActivity for that category.
 */
package com.pelrevo.live

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrevo.live.databinding.FragmentLiveTvBinding
import app.ui.CategoryBannerAdapter
import app.ui.InterstitialManager

class LiveTVFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if anything reads it
     * outside that window.
     */
    private var _binding: FragmentLiveTvBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so categories that are already loaded outlive this fragment's
     * view, and a recreated view skips the reload below.
     */
    private val viewModel: ChannelViewModel by activityViewModels()

    private lateinit var topAdapter: CategoryBannerAdapter
    private lateinit var bottomAdapter: CategoryBannerAdapter

    private lateinit var authManager: AuthManager
    private lateinit var adManager: AdManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveTvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both managers must exist before the observer and the banner below read them, because the
        // lateinit fields would throw if read first.
        authManager = AuthManager(requireContext())
        adManager = AdManager(requireContext())

        // Must run before the observer is registered, because the observer can fire at once with a
        // cached value and fills bottomAdapter's rows.
        setupRecyclerViews()

        // Tied to viewLifecycleOwner, so the observer is removed with the view and never reads a
        // cleared binding.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->

            binding.progressBar.visibility = View.GONE

            // ✅ Show Expiry dynamically
            val expiry = authManager.getExpiryDate() ?: "2027-05-25"
            binding.tvExpiryDate.text = "Valid until: $expiry"

            // ✅ Show Premium card
            binding.cardPremiumStatus.visibility =
                if (authManager.isPremium()) View.VISIBLE else View.GONE

            // Premium state is read on each emission, so the ad layout follows the user's status
            // at the time of the latest category update.
            val isPremium = authManager.isPremium()

            // ✅ Always show categories
            val finalList = ArrayList<CategoryListItem>()

            // With 13 categories and a user who is not premium, ads follow indices 5 and 11. That
            // gives 15 rows: six categories, an ad, six categories, an ad, one category.
            categories.forEachIndexed { index, category ->
                finalList.add(CategoryListItem.CategoryItem(category))

                // ✅ Insert ad after every 6 items only for non-premium
                if (!isPremium && (index + 1) % 6 == 0) {
                    finalList.add(CategoryListItem.AdItem)
                }
            }

            // The whole list is swapped, so the adapter is told that everything changed.
            bottomAdapter.rows = finalList
            bottomAdapter.notifyDataSetChanged()

            // ✅ Hide top section
            binding.rvTopCategories.visibility = View.GONE
        }

        // Fetch data if empty
        if (viewModel.categories.value.isNullOrEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.loadChannels()
        }

        // ✅ Banner Ad (Premium = OFF)
        if (!authManager.isPremium()) {
            adManager.loadAdaptiveBanner(binding.bannerAdContainer, requireActivity())
        } else {
            binding.bannerAdContainer.visibility = View.GONE
        }
    }

    private fun setupRecyclerViews() {

        // Each adapter gets its own InterstitialManager, and both send taps to openChannels.
        topAdapter = CategoryBannerAdapter(InterstitialManager(requireContext())) { category ->
            openChannels(category)
        }

        bottomAdapter = CategoryBannerAdapter(InterstitialManager(requireContext())) { category ->
            openChannels(category)
        }

        // Top RecyclerView
        binding.rvTopCategories.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = topAdapter
        }

        // Bottom RecyclerView
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // A row whose view type is 2 spans all three columns and fills a whole line. Every other
        // row takes one cell, so a run of six categories fills two lines before its ad row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (bottomAdapter.getItemViewType(position)) {
                    2 -> 3 // Ad
                    else -> 1 // Normal item
                }
            }
        }

        binding.rvBottomCategories.apply {
            this.layoutManager = layoutManager
            adapter = bottomAdapter
        }
    }

    private fun openChannels(category: String) {
        val intent = Intent(requireContext(), ChannelsByCategoryActivity::class.java)
        // The extra key is a plain string, so ChannelsByCategoryActivity has to read it under the
        // same name.
        intent.putExtra("CATEGORY", category)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view.
        _binding = null
    }
}
