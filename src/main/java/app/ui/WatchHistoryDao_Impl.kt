/*
 * Implements WatchHistoryDao on a Room database. An insert goes through the insert adapter inside
 * a write transaction. Each read acquires a pooled RoomSQLiteQuery, runs it through Room's
 * coroutine executor and copies the cursor rows into a list. Each read owns its cursor and query
 * until its finally block, which closes the cursor and hands the query back to the pool even when
 * mapping throws.
 */
package app.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.pelrevo.live.WatchHistory
import com.pelrevo.live.WatchHistoryDao
import java.util.concurrent.Callable

/**
 * The watch_history DAO of AppDatabase (watchHistoryDao(), mediaDao()).
 */
class WatchHistoryDao_Impl(@JvmField val database: RoomDatabase) : WatchHistoryDao {
    private val insertAdapter = EntityInsertAdapter(database, 4)

    override suspend fun insert(history: WatchHistory) {
        // The true flag runs the insert inside a transaction, and execute suspends the caller
        // until the Callable returns.
        CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(history) })
    }

    override suspend fun getRecentHistory(): List<WatchHistory> {
        // No bind arguments, since the SQL is fixed: at most the 50 newest rows, ordered by
        // timestamp.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM watch_history ORDER BY timestamp DESC LIMIT 50", 0)
        return CoroutinesRoom.execute(database, false, Callable {
            val cursor = database.query(query, null)
            try {
                // cursor.count only presizes the list. Rows are appended in cursor order, so the
                // newest entry comes first.
                val result = ArrayList<WatchHistory>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(WatchHistory(
                        cursor.getInt(cursor.getColumnIndexOrThrow("localId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("contentId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("category")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                    ))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun getTopCategories(): List<CategoryCount> {
        // The two columns are read by position, not by name, so the SELECT must keep category
        // first and count second. The result is at most five categories, most-watched first.
        val query = RoomSQLiteQuery.acquire("SELECT category, COUNT(category) as count FROM watch_history GROUP BY category ORDER BY count DESC LIMIT 5", 0)
        return CoroutinesRoom.execute(database, false, Callable {
            val cursor = database.query(query, null)
            try {
                val result = ArrayList<CategoryCount>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(CategoryCount(cursor.getString(0), cursor.getInt(1)))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
