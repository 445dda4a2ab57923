/*
 * Shows live TV categories in two grids, a one-column top list and a three-column bottom list,
 * both fed from ChannelViewModel's categories LiveData. The binding exists only between
 * onCreateView and onDestroyView. onViewCreated builds the session and ad helpers, wires the
 * adapters and starts observing. It also requests a refresh when no categories are held yet.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.content.UserSession
import com.pelrevo.live.databinding.FragmentLiveTvBinding
import androidx.lifecycle.ViewModelLazy

class LiveTvFragment : Fragment() {
    var _binding: FragmentLiveTvBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: FragmentLiveTvBinding get() = _binding!!

    /**
     * ViewModelLazy takes store, factory and extras producers in that order. The model is created
     * on first access and kept in the returned store.
     */
    val viewModel: ChannelViewModel by ViewModelLazy(
        ChannelViewModel::class,
        LiveTvViewModelSupplier(this, 0),
        LiveTvViewModelSupplier(this, 2),
        LiveTvViewModelSupplier(this, 1)
    )

    lateinit var authManager: UserSession
    lateinit var adManager: InterstitialManager
    lateinit var topAdapter: CategoryBannerAdapter
    lateinit var bottomAdapter: CategoryBannerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveTvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        authManager = UserSession(requireContext())
        adManager = InterstitialManager(requireContext())

        topAdapter = CategoryBannerAdapter(adManager, LiveTvHandler(this, 1))
        bottomAdapter = CategoryBannerAdapter(adManager, LiveTvHandler(this, 2))

        binding.rvTopCategories.apply {
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = topAdapter
        }

        binding.rvBottomCategories.apply {
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = GridSpanLookup(this@LiveTvFragment, 2)
            }
            adapter = bottomAdapter
        }

        // Observing starts before the refresh below, so data from that request reaches the
        // observer. viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner, FunctionObserver(2, LiveTvHandler(this, 0)))

        // A null or empty list shows the spinner and triggers one load. A non-empty list already
        // held is reused without reloading.
        if (viewModel.categories.value.isNullOrEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.refresh()
        }

        // Non-premium users have the banner container passed to the ad manager; for premium users
        // the container is simply hidden.
        if (!authManager.isPremium()) {
            adManager.hideBanner(binding.bannerAdContainer, requireActivity())
        } else {
            binding.bannerAdContainer.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view isn't held while the fragment lives on.
        _binding = null
    }
}
