/*
 * Wires NotificationRepository to the API client and the Room notification DAO, and exposes the
 * repository's LiveData. Deletes run on viewModelScope, so they are cancelled when the model is
 * cleared.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.NotificationRepository
import app.content.UserSession
import com.pelrevo.live.AppDatabase
import com.pelrevo.live.NotificationModel
import kotlinx.coroutines.launch

// The notifications screen's model: the stored list, the unread count and the loading state.
class NotificationListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created along with the model and kept for its whole life.
     */
    val repository = NotificationRepository(
        ApiClient.getInstance(application, UserSession(application)).api,
        AppDatabase.getInstance(application).notificationDao()
    )

    @Suppress("UNCHECKED_CAST")
    val notifications = repository.notifications as LiveData<List<NotificationModel>>
    @Suppress("UNCHECKED_CAST")
    val notificationCount = repository.unreadCount as LiveData<Int>

    /**
     * Set by loadNotifications. isLoading exposes the same object read-only.
     */
    val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading

    // Loads api/notifications.php into the notifications table
    suspend fun refresh() = loadNotifications()

    /**
     * The call returns before the row is deleted. Observers see the change only through the
     * repository's LiveData.
     */
    fun deleteNotification(id: Int) {
        viewModelScope.launch { repository.notificationDao.deleteById(id) }
    }

    fun clearAllNotifications() {
        viewModelScope.launch { repository.notificationDao.deleteAll() }
    }
}
