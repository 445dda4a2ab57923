/*
 * Holds the channel screen's state as LiveData: the full channel list, the categories, the
 * selected category, loading and error flags and the user profile. filteredChannels is derived
 * from channels and selectedCategory and is recomputed whenever either one changes. refresh,
 * loadUser and loginUser each start a coroutine in viewModelScope and hand the work to helper
 * objects.
 */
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
import com.pelrevo.live.LiveCategory
import kotlinx.coroutines.launch

class ChannelViewModel(application: Application) : AndroidViewModel(application) {

    val authManager = UserSession(application)
    private val apiService = ApiClient.getInstance(application, authManager).service
    val catalogRepository = CatalogRepository(application, apiService)
    val userRepository = CatalogRepository(application, authManager)

    val mutableChannels = MutableLiveData<List<Channel>>()
    val channels: LiveData<List<Channel>> = mutableChannels

    val mutableCategories = MutableLiveData<List<LiveCategory>>(emptyList())
    val categories: LiveData<List<LiveCategory>> = mutableCategories

    val selectedCategory = MutableLiveData("All")

    /**
     * MediatorLiveData only forwards its sources while it has an active observer, so
     * filteredChannels stays unset until something observes it.
     */
    val filteredChannels = MediatorLiveData<List<Channel>>().apply {
        addSource(channels) { update() }
        addSource(selectedCategory) { update() }
    }

    /**
     * Missing values fall back to "All" and an empty list, so a source that has not emitted yet
     * still gives a result. For example, category "News" with channels A(News) and B(Sports) gives
     * [A].
     */
    private fun update() {
        val category = selectedCategory.value ?: "All"
        val list = mutableChannels.value ?: emptyList()
        filteredChannels.value = filterChannels(category, list)
    }

    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    val userProfile = MutableLiveData<com.pelrevo.live.UserResponse>()

companion object {
    // "All" returns the same list unchanged. Any other name keeps only exact, case-sensitive
    // matches, so "news" does not match "News".
    fun filterChannels(category: String, all: List<Channel>): List<Channel> {
        if (category == "All") return all
        return all.filter { it.category == category }
    }
}

    fun refresh() {
        viewModelScope.launch {
            CoroutineTaskLambda(1, input = this@ChannelViewModel).invokeSuspend()
        }
    }

fun loadUser(id: Int) {
    Log.d("AYA_DEBUG", "loadUser requested for ID: $id")
    // Ids of zero or below are logged and dropped without launching any work.
    if (id <= 0) {
        Log.e("AYA_DEBUG", "Invalid User ID: $id")
        return
    }
    viewModelScope.launch {
        UserProfileRefresh(this@ChannelViewModel, id, 2).invoke(this)
    }
}

    fun loginUser(username: String, password: String, deviceId: String, onSuccess: (com.pelrevo.live.LoginResponse) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch { loginCoroutine(this@ChannelViewModel, username, password, deviceId, onSuccess, onError) }
    }
}
