package app.ui

import androidx.lifecycle.MutableLiveData
import com.pelrevo.live.Channel

class ChannelFilterHandler(
    private val result: MutableLiveData<List<Channel?>?>,
    private val repository: ChannelViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 reacts to a new channel list; any other kind treats the value as a search query
        // over the current channels.
        when (kind) {
            0 -> {
                val list = p1 as List<Channel>
                result.value = ChannelViewModel.filterChannels(repository.selectedCategory.value ?: "All", list)
            }
            else -> {
                val query = p1 as String
                val list = repository.mutableChannels.value ?: emptyList()
                result.value = list.filter { it.name.contains(query, ignoreCase = true) }
            }
        }
    }
}
