/*
 * Backs the live-channel screens. It loads categories and channels through ChannelRepository,
 * exposes them as LiveData, and derives a filtered channel list from the chosen category. Login
 * and profile loading go through UserRepository, and their results are written into AuthManager as
 * user id, name, token and premium flag. All work runs in viewModelScope. isLoading is raised and
 * lowered around loadChannels and login, but not loadUser. Failures are logged, and only login
 * reports them back, through onError.
 */
package com.pelrevo.live

import android.app.Application
import android.util.Base64
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChannelViewModel(application: Application) : AndroidViewModel(application) {

    private val authManager = AuthManager(application)
    private val apiService = RetrofitClient.getInstance(application, authManager).apiService
    private val repository = ChannelRepository(application, apiService)
    private val userRepository = UserRepository(application, authManager)

    private val _channels = MutableLiveData<List<Channel>>()
    val channels: LiveData<List<Channel>> = _channels

    private val _fullCategories = MutableLiveData<List<LiveCategory>>(emptyList())
    val categories: LiveData<List<LiveCategory>> = _fullCategories

    /**
     * "All" is the sentinel for no filter, so until selectCategory is called every channel passes.
     */
    private val _selectedCategory = MutableLiveData<String>("All")
    
    // ✅ LOGIC: Automatically combines master list + category selection
    val filteredChannels = MediatorLiveData<List<Channel>>().apply {
        // Each source recomputes using the other's current value, so changing either the list or
        // the category refreshes the result. A category chosen before any channels load yields an
        // empty list.
        addSource(_channels) { setValue(filterList(it, _selectedCategory.value ?: "All")) }
        addSource(_selectedCategory) { setValue(filterList(_channels.value ?: emptyList(), it)) }
    }

    private fun filterList(list: List<Channel>, category: String): List<Channel> {
        // The match is exact string equality, so channels with a null or differently spelled
        // category appear only under "All".
        return if (category == "All") list else list.filter { it.category == category }
    }

    fun selectCategory(category: String) { _selectedCategory.value = category }

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _user = MutableLiveData<UserResponse?>()
    val user: LiveData<UserResponse?> = _user

    fun loadChannels() {
        viewModelScope.launch {
            Log.d("AYA_DEBUG", "loadChannels: Fetching from repository")
            // This is set directly rather than posted because viewModelScope launches on the main
            // dispatcher.
            _isLoading.value = true

            try {
                // If this throws, getChannels is never called and both lists keep their previous
                // values.
                val cats = repository.getCategories()
                if (cats.isNotEmpty()) _fullCategories.postValue(cats)

                val data = repository.getChannels()
                Log.d("AYA_DEBUG", "loadChannels: Success! Count = ${data.size}")

                // Fallback logic for categories
                if (cats.isEmpty()) {
                    // Example: channel categories News, Sports, News, null give News with id 1000
                    // and Sports with id 1001. The "All" entry with id 0 is then inserted first.
                    val derivedCats = data.mapNotNull { it.category }.distinct().mapIndexed { index, s -> LiveCategory(1000 + index, s, "", 0) }.toMutableList()
                    derivedCats.add(0, LiveCategory(0, "All", "", 0))
                    _fullCategories.postValue(derivedCats)
                }

                // Categories are posted before channels, so a failure anywhere above leaves the
                // old channel list in place.
                _channels.postValue(data)
            } catch (e: Exception) {
                Log.e("AYA_DEBUG", "loadChannels: Fatal Error", e)
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    fun login(
        username: String,
        password: String,
        deviceId: String,
        onSuccess: (LoginResponse?) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // Map the credentials for the repository
                val creds = mapOf("username" to username, "password" to password, "device_id" to deviceId)

                val response = userRepository.login(creds)
                Log.d("LOGIN_DEBUG", "Login response code: ${response.code()}")

                if (response.isSuccessful && response.body()?.token != null) {
                    val body = response.body()!!
                    // The condition above has checked both body and token for null, so these
                    // non-null assertions hold.
                    val sessionToken = body.token!!

                    // --- 1. USER ID EXTRACTION ---
                    var realUserId = body.user?.id?.takeIf { it != 0 } ?: body.userId.takeIf { it != 0 } ?: 0
                    // The token is read as Base64 text whose part before the first "|" is the user
                    // id. A decode or parse failure leaves the id at 0, and with no id the login
                    // fails, as no account's session can be saved.
                    if (realUserId == 0) {
                        try {
                            val decoded = String(Base64.decode(sessionToken, Base64.DEFAULT))
                            realUserId = decoded.split("|")[0].toInt()
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                    // This is reached only when user.id and userId are both 0 and the token
                    // fallback failed. For example, a null user with userId 42 gives 42 without
                    // decoding. Returning here still runs the finally block, so loading is
                    // cleared.
                    if (realUserId == 0) { onError("Login failed"); return@launch }

                    // The server's nested username wins, then the top-level username. The name the
                    // user typed is used only if neither is present.
                    val finalName = if (body.user != null) {
                        body.user.username
                    } else if (!body.username.isNullOrEmpty()) {
                        body.username!!
                    } else {
                        username
                    }

                    // --- 2. PREMIUM STATUS RESOLUTION ---
                    var probablePremium = parsePremium(body.isPremium)
                    // A true top-level flag is final. The nested user's flag is consulted only
                    // when the top-level one parses as false.
                    if (!probablePremium && body.user != null) {
                        probablePremium = parsePremium(body.user.isPremium)
                    }
                    Log.d("PREMIUM_DEBUG", "Final premium resolution: $probablePremium")

                    // --- 3. SAVE SESSION ---
                    authManager.clearSession()
                    authManager.saveUser(realUserId, finalName, sessionToken)
                    authManager.setPremium(probablePremium)

                    onSuccess(body)
                } else {
                    // This also covers a successful response that carries no token.
                    onError(response.body()?.message ?: "Login failed")
                }
            } catch (e: Exception) {
                Log.e("AYA_DEBUG", "LOGIN ERROR", e)
                onError("Error: ${e.message}")
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun loadUser(userId: Int) {
        Log.d("AYA_DEBUG", "loadUser requested for ID: $userId")
        // The guard runs before launching, so ids of 0 or below make no request and leave
        // isLoading untouched.
        if (userId <= 0) {
            Log.e("AYA_DEBUG", "Invalid User ID: $userId")
            return
        }

        viewModelScope.launch {
            try {
                val response = userRepository.getUser(userId)
                if (response.isSuccessful && response.body() != null) {
                    _user.value = response.body()

                    // Update Premium Status from User Profile
                    val userObj = response.body()?.user
                    // Premium is refreshed only when the profile has a nested user; otherwise the
                    // stored flag stays as it was.
                    if (userObj != null) {
                        val premium = parsePremium(userObj.isPremium)
                        authManager.setPremium(premium)
                        Log.d("PREMIUM_DEBUG", "Profile refresh updated premium: $premium")
                    }

                    Log.d("AYA_DEBUG", "User Profile Loaded: ${response.body()}")
                } else {
                    // On failure, _user keeps whatever value it held before.
                    Log.e("AYA_DEBUG", "User API Failed: ${response.code()}")
                }
            } catch (e: Exception) {
                Log.e("AYA_DEBUG", "LOAD USER ERROR", e)
            }
        }
    }
}
