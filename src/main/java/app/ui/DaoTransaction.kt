/*
 * Runs one search_history operation each time it is called. Only the read returns data; both
 * writes return Unit once their transaction finishes.
 */
package app.ui

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * The search_history calls on AppDatabase.searchHistoryDao(): kind 4 inserts a SearchHistory, kind 5 deletes the given
 * query (each in a transaction, so Room tells the history LiveData), any other kind reads the list, newest first.
 */
class DaoTransaction(val kind: Int, val dao: SearchHistoryDao, val value: Any?) : Callable<Any?> {
    override fun call(): Any? {
        // The read maps column 0 to the query and column 1 to the timestamp. use closes the cursor
        // before the list is returned.
        when (kind) {
            4 -> (dao.database as RoomDatabase).runInTransaction(Callable { (dao.insertAdapter as EntityInsertAdapter).insert(value) })
            5 -> (dao.database as RoomDatabase).runInTransaction(Callable {
                val statement = dao.deleteQueryStatement as StatementAdapter
                val stmt = statement.acquire()
                // value must be a String here, otherwise the cast throws ClassCastException before
                // anything is deleted.
                stmt.bindString(1, value as String)
                try { stmt.executeUpdateDelete() } finally { statement.release(stmt) }
            })
            else -> (dao.database as RoomDatabase).query("SELECT * FROM search_history ORDER BY timestamp DESC", null).use { cursor ->
                return List(cursor.count) { cursor.moveToNext(); SearchHistory(cursor.getString(0), cursor.getLong(1)) }
            }
        }
        return Unit
    }
}
