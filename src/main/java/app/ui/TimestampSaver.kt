package app.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

class TimestampSaver(
    private val viewModel: ContentViewModel,
    private val key: String,
    private val variant: Int
) {

    // Runs the DAO operation for the key against the app database
    suspend fun run() {
        // Variant 0 stores the key with the current time; any other variant passes only the key to
        // the transaction.
        if (variant == 0) {
            val dao = viewModel.searchHistoryDao
        
            val entry = SearchHistory(
                key,
                System.currentTimeMillis()
            )

            CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoTransaction(4, dao, entry))
          
        } else {
            val dao = viewModel.searchHistoryDao
            CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoTransaction(5, dao, key))
        }
    }
}
