/*
 * Shows the channels held by the activity-scoped ChannelViewModel in a three-column grid, and
 * opens PlayerActivity when one is tapped. Each LiveData emission is wrapped into
 * ChannelListItem.ChannelItem entries, submitted to ChannelAdapter, and also toggles an
 * empty-state label. The binding exists only between onCreateView and onDestroyView.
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
import com.pelrevo.live.databinding.FragmentFavoritesBinding

class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: ChannelViewModel by activityViewModels()
    private lateinit var adapter: ChannelAdapter
    private lateinit var authManager: AuthManager
    private lateinit var adManager: AdManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        authManager = AuthManager(requireContext())
        adManager = AdManager(requireContext())

        // Each tap builds an explicit PlayerActivity intent whose extras carry the channel's url,
        // name and id, with TYPE fixed to live.
        adapter = ChannelAdapter(authManager, adManager) { channel ->
            val intent = Intent(requireContext(), PlayerActivity::class.java)
            intent.putExtra("video_url", channel.url)
            intent.putExtra("title", channel.name)
            intent.putExtra("movie_id", channel.id)
            intent.putExtra("TYPE", "live")
            startActivity(intent)
        }

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so this
        // callback never reads a null binding.
        viewModel.channels.observe(viewLifecycleOwner) { channels ->
            adapter.submitList(channels.map { ChannelListItem.ChannelItem(it) })
            binding.tvEmptyState.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
