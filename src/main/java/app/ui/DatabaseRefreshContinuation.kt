package app.ui

import androidx.room.CoroutinesRoom
import com.pelrevo.live.AppDatabase_Impl

suspend fun MovieViewModel.refreshDatabase() {
    val transactionCallable = repository.notificationDao as TintAndDaoRegistry
    CoroutinesRoom.execute(transactionCallable.database as AppDatabase_Impl, true, TransactionCallable(transactionCallable, 0))
}

suspend fun MovieViewModel.refreshWatchHistory() {
    val transactionCallable = repository.notificationDao as TintAndDaoRegistry
    // Differs from refreshDatabase only in the TransactionCallable selector, 1 instead of 0.
    CoroutinesRoom.execute(transactionCallable.database as AppDatabase_Impl, true, TransactionCallable(transactionCallable, 1))
}

suspend fun MovieViewModel.loadNotifications() {
    val mutableState = this.mutableState
    mutableState.value = true
    repository.fetchNotifications()
    mutableState.value = false
}
