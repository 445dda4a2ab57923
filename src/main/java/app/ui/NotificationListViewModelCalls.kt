/*
 * Suspend extensions on NotificationListViewModel. The two clear calls run a TransactionCallable
 * in a Room write transaction on the DAO cast to SearchHistoryDao. loadNotifications brackets
 * fetchNotifications with the loading flag.
 */
package app.ui

import androidx.room.CoroutinesRoom
import com.pelrevo.live.AppDatabase_Impl

suspend fun NotificationListViewModel.clearWatchHistory() {
    val dao = repository.notificationDao as SearchHistoryDao
    CoroutinesRoom.execute(dao.database as AppDatabase_Impl, true, TransactionCallable(dao, 0))
}

suspend fun NotificationListViewModel.clearSearchHistory() {
    val dao = repository.notificationDao as SearchHistoryDao
    // Differs from clearWatchHistory only in the TransactionCallable selector, 1 instead of 0.
    CoroutinesRoom.execute(dao.database as AppDatabase_Impl, true, TransactionCallable(dao, 1))
}

suspend fun NotificationListViewModel.loadNotifications() {
    // Setting LiveData.value must happen on the main thread. If fetchNotifications throws, loading
    // stays true.
    loading.value = true
    repository.fetchNotifications()
    loading.value = false
}
