package app.ui

import androidx.room.CoroutinesRoom
import com.pelrevo.live.AppDatabase_Impl

suspend fun MovieViewModel.refreshDatabase() {
    val dao = repository.secondary as SearchHistoryDao
    CoroutinesRoom.execute(dao.database as AppDatabase_Impl, true, TransactionCallable(dao, 0))
}

suspend fun MovieViewModel.refreshWatchHistory() {
    val dao = repository.secondary as SearchHistoryDao
    // Differs from refreshDatabase only in the TransactionCallable selector, 1 instead of 0.
    CoroutinesRoom.execute(dao.database as AppDatabase_Impl, true, TransactionCallable(dao, 1))
}

suspend fun MovieViewModel.loadNotifications() {
    val mutableState = this.mutableState
    mutableState.value = true
    repository.fetchNotifications()
    mutableState.value = false
}
