/*
 * Feeds one LiveData result with filtered channels. The kind fixed at construction picks the
 * filter: kind 0 filters a newly delivered list by the selected category, and any other kind
 * matches a query against the view model's current channels.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.pelrevo.live.Channel

class ChannelFilterHandler(
    private val result: MutableLiveData<List<Channel?>?>,
    private val viewModel: ChannelViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<Channel>
                // A null selected category falls back to "All".
                result.value = ChannelViewModel.filterChannels(viewModel.selectedCategory.value ?: "All", list)
            }
            else -> {
                val query = value as String
                val list = viewModel.mutableChannels.value ?: emptyList()
                result.value = list.filter { it.name.contains(query, ignoreCase = true) }
            }
        }
    }
}
