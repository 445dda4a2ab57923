package app.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.UserSession
import com.pelrevo.live.Channel
import kotlinx.coroutines.launch

class ChannelViewModel(application: Application) : AndroidViewModel(application) {

    private val authManager = UserSession(application)
    private val repository = ApiClient.getInstance(application, authManager).service
    private val movieRepository = CatalogRepository(application, repository)
    private val userRepository = CatalogRepository(application, authManager)

    private val _channels = MutableLiveData<List<Channel>>()
    val channels: LiveData<List<Channel>> = _channels

    private val _categories = MutableLiveData<List<Category>>(emptyList())
    val categories: LiveData<List<Category>> = _categories

    private val _selectedCategory = MutableLiveData("All")

    /**
     * Recomputed whenever either the channel list or the selected category changes.
     */
    val filteredChannels = MediatorLiveData<List<Channel>>().apply {
        addSource(channels) { update() }
        addSource(_selectedCategory) { update() }
    }

    private fun update() {
        // Missing values fall back to "All" and an empty list, so the filter never sees null.
        val category = _selectedCategory.value ?: "All"
        val list = _channels.value ?: emptyList()
        filteredChannels.value = filterChannels(category, list)
    }

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

companion object {
    fun filterChannels(category: String, all: List<Channel>): List<Channel> {
        // "All" is an exact, case-sensitive match that returns the full list. Any other value
        // keeps only channels whose category is exactly equal.
        if (category == "All") return all
        return all.filter { it.category == category }
    }
}

    fun refresh() {
        // Runs in viewModelScope, so the refresh is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            refreshChannels(this@ChannelViewModel)
        }
    }

fun loadUser(id: Int) {
    Log.d("AYA_DEBUG", "loadUser requested for ID: $id")
    // Non-positive IDs are logged and rejected before any coroutine starts.
    if (id <= 0) {
        Log.e("AYA_DEBUG", "Invalid User ID: $id")
        return
    }
    viewModelScope.launch {
        refreshUserProfile2(this@ChannelViewModel, id)
    }
}
}
