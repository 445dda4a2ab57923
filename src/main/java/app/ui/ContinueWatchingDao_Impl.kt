/*
 * Reads and writes the continue_watching table through Room. getAll returns LiveData that Room
 * refreshes; getById, insert and the deletes are suspend calls made through
 * CoroutinesRoom.execute. Inserts go through an EntityInsertAdapter of kind 2. Its INSERT OR
 * REPLACE makes a repeated id overwrite the earlier row. Deletes go through StatementAdapter
 * instances created on first use. Every read maps cursor rows by column name in the shared read
 * helper.
 */
package app.ui

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.pelrevo.live.ContinueWatching
import com.pelrevo.live.ContinueWatchingDao
import java.util.concurrent.Callable

/**
 * The continue_watching DAO, built on the database; ContinueWatchingRepository holds the player's rules over it.
 */
class ContinueWatchingDao_Impl(@JvmField val database: Any) : ContinueWatchingDao {
    /**
     * Created on first use, so building the DAO touches no statement. Kind 2 selects the
     * continue_watching SQL and binding in EntityInsertAdapter.
     */
    private val insertAdapter by lazy { EntityInsertAdapter(database as RoomDatabase, 2) }
    private val deleteByIdStatement by lazy { StatementAdapter(database as RoomDatabase, 4) }
    private val deleteAllStatement by lazy { StatementAdapter(database as RoomDatabase, 0) }

    override fun getAll(): LiveData<List<ContinueWatching>> {
        // Newest timestamp first, so the most recently watched item leads the list.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM continue_watching ORDER BY timestamp DESC", 0)
        // Room runs read again whenever a write invalidates continue_watching, and the LiveData
        // then delivers the fresh list to its observers.
        return (database as RoomDatabase).invalidationTracker.createLiveData(arrayOf("continue_watching"), false, Callable { read(query) })
    }

    override suspend fun getById(id: String): ContinueWatching? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM continue_watching WHERE id = ? LIMIT 1", 1)
        query.bindString(1, id)
        // firstOrNull gives null when no row matches the id. The query is released only after its
        // rows are read.
        return CoroutinesRoom.execute(database as RoomDatabase, false, Callable { read(query).firstOrNull().also { query.release() } })
    }

    override suspend fun insert(item: ContinueWatching) {
        // Writes run in a transaction, so Room tells the observers of continue_watching (getAll)
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { (database as RoomDatabase).runInTransaction(Runnable { insertAdapter.insert(item) }) })
    }

    override suspend fun deleteById(id: String) {
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable {
            val statement = deleteByIdStatement.acquire()
            statement.bindString(1, id)
            (database as RoomDatabase).runInTransaction(Runnable { try { statement.executeUpdateDelete() } finally { deleteByIdStatement.release(statement) } })
        })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable {
            val statement = deleteAllStatement.acquire()
            // Releasing in finally returns the statement to the adapter even when the delete
            // throws.
            try { statement.executeUpdateDelete() } finally { deleteAllStatement.release(statement) }
        })
    }

    private fun read(query: RoomSQLiteQuery): List<ContinueWatching> {
        val cursor: Cursor = (database as RoomDatabase).query(query, null)
        try {
            // Sized from cursor.count, so the list is not regrown while it fills.
            val result = ArrayList<ContinueWatching>(cursor.count)
            while (cursor.moveToNext()) {
                // Columns are found by name, so the mapping does not depend on column order. A
                // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
                result.add(ContinueWatching(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("poster")),
                    cursor.getString(cursor.getColumnIndexOrThrow("streamUrl")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("position")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                    cursor.getString(cursor.getColumnIndexOrThrow("type"))
                ))
            }
            return result
        } finally {
            // Closing in finally frees the cursor even if a column lookup or read throws.
            cursor.close()
        }
    }
}
