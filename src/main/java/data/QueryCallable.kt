/*
 * Copies cursor rows into CategoryCount values, reading column 0 as the category and column 1 as
 * the count. The finally block closes the cursor and releases the query back to Room's pool, so
 * the query is spent after one call.
 */
package data

import androidx.room.RoomSQLiteQuery
import app.ui.CategoryCount
import app.ui.WatchHistoryDao_Impl
import java.util.concurrent.Callable

// A Room read on the watch_history DAO's database; kind 8 gives the (category, count) rows of its query.
class QueryCallable(val kind: Int, val dao: WatchHistoryDao_Impl, val query: RoomSQLiteQuery) : Callable<List<CategoryCount>> {
    override fun call(): List<CategoryCount> {
        val cursor = dao.database.query(query, null)
        try {
            val result = ArrayList<CategoryCount>(cursor.count)
            while (cursor.moveToNext()) result.add(CategoryCount(cursor.getString(0), cursor.getInt(1)))
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
