/*
 * Runs one search-history write as a Room transaction on the view model's DAO. Variant 0 hands a
 * timestamped SearchHistory entry to DaoTransaction with selector 4. Any other variant hands the
 * bare query to selector 5.
 */
package app.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

class SearchHistoryWriter(
    private val viewModel: ContentViewModel,
    private val query: String,
    private val variant: Int
) {

    // Runs the DAO operation for the query against the app database
    suspend fun run() {
        // Variant 0 stores the query with the current time; any other variant passes only the query to
        // the transaction.
        if (variant == 0) {
            val dao = viewModel.searchHistoryDao
        
            val entry = SearchHistory(
                query,
                System.currentTimeMillis()
            )

            // The true argument runs the callable inside a transaction, and the call suspends
            // until it finishes.
            CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoTransaction(4, dao, entry))
          
        } else {
            val dao = viewModel.searchHistoryDao
            CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoTransaction(5, dao, query))
        }
    }
}
