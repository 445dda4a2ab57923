/*
 * Lists notifications in a vertical RecyclerView backed by a fragment-scoped
 * NotificationListViewModel. Click, long-click, list and loading callbacks are all
 * NotificationClickHandler instances with actions 0 to 3, which read back this fragment's public
 * viewModel, adapter and binding. Swiping a row left deletes it through the view model. Both view
 * creation and pull-to-refresh call refresh() in the view model's scope.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.NotificationModel
import com.pelrevo.live.databinding.FragmentNotificationsBinding
import kotlinx.coroutines.launch

class NotificationsFragment : Fragment() {

    private var _binding: FragmentNotificationsBinding? = null
    val binding get() = _binding!!
    /**
     * This model is scoped to the fragment, unlike the activity-wide model in FavoritesFragment.
     */
    val viewModel: NotificationListViewModel by viewModels()
    lateinit var adapter: NotificationSearchAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before the observers are registered, because the list and loading
        // handlers read fragment.adapter.
        adapter = NotificationSearchAdapter(
            onItemClick = NotificationClickHandler(this, 0),
            onLongClick = NotificationClickHandler(this, 1)
        )

        // RecyclerView Setup
        binding.rvNotifications.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@NotificationsFragment.adapter
        }
        
        // Swipe to dismiss
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Drag flags are 0, so only the left swipe is active and moves are never accepted.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                // The adapter is not changed here; the list on screen changes only when the
                // notifications observer receives a new list.
                val notification = adapter.currentList[position] as NotificationModel
                viewModel.deleteNotification(notification.id)
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rvNotifications)

        // Observe Notifications
        val listObserver = NotificationClickHandler(this, 2)
        // Both observers are bound to viewLifecycleOwner, so they stop before the binding is
        // cleared.
        viewModel.notifications.observe(viewLifecycleOwner) { notifications ->
            listObserver(notifications)
        }

        // Observe Loading
        val loadingObserver = NotificationClickHandler(this, 3)
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            loadingObserver(isLoading)
        }
        
        // Load Data
        viewModel.viewModelScope.launch {
            // This runs on every view creation, including when the fragment comes back from the
            // back stack.
            viewModel.refresh()
        }

        // Each pull launches another refresh. The swipe indicator stops when isLoading emits
        // false, through handler action 3.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.viewModelScope.launch {
                viewModel.refresh()
            }
        }
    }
}
