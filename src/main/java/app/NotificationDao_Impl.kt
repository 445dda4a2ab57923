/*
 * Moves NotificationModel rows in and out of the notifications table through Room. Reads build
 * each model column by column from a cursor. getAll wraps its query in LiveData from the
 * invalidation tracker, so observers re-run it whenever the notifications table changes.
 * getReadIds runs once on a coroutine. Writes run on a coroutine inside a transaction: inserts go
 * through the shared insert adapter, while markAsRead, deleteById and deleteAll go through run
 * with one of three shared statements.
 */
package app

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.ui.EntityInsertAdapter
import app.ui.StatementAdapter
import com.pelrevo.live.NotificationModel
import java.util.concurrent.Callable

/**
 * The notifications DAO of AppDatabase (notificationDao()); it implements com.pelrevo.live.NotificationDao on the
 * table's own columns (is_read, createdAt).
 */
class NotificationDao_Impl(@JvmField val database: RoomDatabase) : com.pelrevo.live.NotificationDao {
    private val insertAdapter = EntityInsertAdapter(database, 3)
    /**
     * The statement adapters are created once per DAO and shared by every call; run acquires a
     * statement before each use and hands it back afterwards.
     */
    private val markAsReadStatement = StatementAdapter(database, 6)
    private val deleteByIdStatement = StatementAdapter(database, 7)
    private val deleteAllStatement = StatementAdapter(database, 8)

    override fun getAll(): LiveData<List<NotificationModel>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY id DESC", 0)
        // The false argument runs the query outside a transaction, and naming the notifications
        // table lets any write to it trigger a new query.
        return database.invalidationTracker.createLiveData(arrayOf("notifications"), false, Callable {
            val cursor = database.query(query, null)
            try {
                // The list is sized to the row count up front, and an empty table yields an empty
                // list rather than null.
                val result = ArrayList<NotificationModel>(cursor.count)
                while (cursor.moveToNext()) {
                    // Columns are looked up by name for every row, and a nonzero is_read maps to
                    // true, so a stored 1 becomes true and 0 becomes false.
                    result.add(NotificationModel(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("message")),
                        cursor.getString(cursor.getColumnIndexOrThrow("image")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dataId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("createdAt")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("is_read")) != 0
                    ))
                }
                result
            } finally {
                // Closing in finally also covers a column lookup that throws because a named
                // column is absent.
                cursor.close()
            }
        })
    }

    override suspend fun insert(notification: NotificationModel) {
        // The true flag asks CoroutinesRoom to run the callable in a transaction, and
        // runInTransaction wraps the insert in one as well.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { insertAdapter.insert(notification) }) })
    }

    // DeliverNotificationCoroutine's name for insert
    suspend fun insertNotification(notification: NotificationModel) = insert(notification)

    override suspend fun insertAll(notifications: List<NotificationModel>) {
        // The whole list goes through one adapter call inside a single transaction, so one failing
        // row rolls back the entire batch.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { insertAdapter.insert(notifications) }) })
    }

    /**
     * The id is bound to placeholder 1 of the shared update statement.
     */
    override suspend fun markAsRead(id: Int) = run(markAsReadStatement, id)

    override suspend fun getReadIds(): List<Int> {
        val query = RoomSQLiteQuery.acquire("SELECT id FROM notifications WHERE is_read = 1", 0)
        return CoroutinesRoom.execute(database, false, Callable {
            val cursor = database.query(query, null)
            try {
                val result = ArrayList<Int>(cursor.count)
                // Column 0 is the only column the query selects.
                while (cursor.moveToNext()) result.add(cursor.getInt(0))
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun deleteById(id: Int) = run(deleteByIdStatement, id)

    /**
     * Passing null skips binding, so the delete-all statement runs with no arguments.
     */
    override suspend fun deleteAll() = run(deleteAllStatement, null)

    /**
     * The statement is handed back in finally, so it returns to shared even when
     * executeUpdateDelete throws; the id is widened to a long because statements bind integers as
     * longs.
     */
    private suspend fun run(shared: StatementAdapter, id: Int?) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            val statement = shared.acquire()
            if (id != null) statement.bindLong(1, id.toLong())
            try { statement.executeUpdateDelete() } finally { shared.release(statement) }
        }) })
    }
}
