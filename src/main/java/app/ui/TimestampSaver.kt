package app.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

class TimestampSaver(
    private val repository: ContentViewModel,
    private val key: String,
    private val variant: Int
) {

    // Runs the DAO operation for the key against the app database
    suspend fun run() {
        // Variant 0 stores the key with the current time; any other variant passes only the key to
        // the transaction.
        if (variant == 0) {
            val dao = repository.searchHistoryDao
        
            val progress = SearchHistory(
                key,
                System.currentTimeMillis()
            )

            CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoTransaction(4, dao, progress))
          
        } else {
            val dao = repository.searchHistoryDao
            CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoTransaction(5, dao, key))
        }
    }
}
