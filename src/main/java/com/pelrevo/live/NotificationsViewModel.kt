/*
 * Builds its own repository from the auth manager, Retrofit client and database instances, then
 * exposes the stored notifications and a loading flag. Creating it starts a refresh, and every
 * user action runs in viewModelScope, so work stops when the ViewModel is cleared.
 */
package com.pelrevo.live

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class NotificationsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: NotificationsRepository
    val allNotifications: LiveData<List<NotificationModel>>
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        val authManager = AuthManager(application)
        val apiService = RetrofitClient.getInstance(application, authManager).apiService
        val db = AppDatabase.getInstance(application)
        repository = NotificationsRepository(apiService, db.notificationDao())
        // Assigned after the repository exists, because it reads the repository's field.
        allNotifications = repository.allNotifications
        
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // The flag is set before the suspend call and cleared after it; since
            // refreshNotifications catches its own exceptions, false is reached after a failed
            // request too.
            _isLoading.value = true
            repository.refreshNotifications()
            _isLoading.value = false
        }
    }

    fun markAsRead(id: Int) {
        viewModelScope.launch {
            // Runs before tracking in the same coroutine, so the row is marked read even if the
            // click report fails.
            repository.markAsRead(id)
            repository.trackClick(id) // Track click in backend when read/interacted
        }
    }

    fun deleteNotification(id: Int) {
        viewModelScope.launch {
            repository.deleteNotification(id)
        }
    }

    fun clearAll() {
        viewModelScope.launch {
            repository.clearAll()
        }
    }
}
