/*
 * Shows the channel list from the activity-scoped ChannelViewModel as a two-column grid, wrapping
 * each channel in ChannelListItem.ChannelItem for ChannelAdapter. The adapter is given a
 * UserSession, an InterstitialManager and a FavoritesHandler that points back to this fragment.
 * The view binding exists only between onCreateView and onDestroyView, and the observer uses
 * viewLifecycleOwner so updates stop with the view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.content.UserSession
import com.pelrevo.live.ChannelListItem
import com.pelrevo.live.databinding.FragmentFavoritesBinding

class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    lateinit var adapter: ChannelAdapter
    private lateinit var authManager: UserSession

    // Shared with the hosting activity
    private val viewModel: ChannelViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        authManager = UserSession(requireContext())

        val interstitialManager = InterstitialManager(requireContext())
        adapter = ChannelAdapter(authManager, interstitialManager, FavoritesHandler(this, 0))
        
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        // A null emission leaves both the grid and the empty-state view as they were.
        viewModel.channels.observe(viewLifecycleOwner, Observer { channels ->
            if (channels != null) {
                adapter.submitList(channels.map { ChannelListItem.ChannelItem(it) })
                // An empty list shows tvEmptyState over the empty grid, while a list of three
                // channels hides it.
                binding.tvEmptyState.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }
}
