/*
 * Holds the Room pieces for the channels DAO and runs the continue_watching clear as a suspending
 * write.
 */
package app.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

// Shared holder: each method reads the four slots as the types it needs.
class ChannelDao_Impl(
    var executorSupplier: Any? = null,
    var cache: Any? = null,
    var referenceQueue: Any? = null,
    var factoryRegistry: Any? = null
) {
    // The channels DAO that AppDatabase_Impl.channelDao() builds: its database, insert adapter and statements
    @JvmField var database: RoomDatabase? = null
    @JvmField var insertAdapter: EntityInsertAdapter? = null
    @JvmField var primaryStatement: StatementAdapter? = null
    @JvmField var secondaryStatement: StatementAdapter? = null

    // primaryStatement empties continue_watching
    suspend fun clearContinueWatching() {
        // If this statement or database was never set, !! throws before any work starts.
        val statement = primaryStatement!!
        // true runs the callable in a transaction, and finally releases the statement even when
        // the update throws.
        CoroutinesRoom.execute(database!!, true, Callable {
            val stmt = statement.acquire()
            try { stmt.executeUpdateDelete() } finally { statement.release(stmt) }
        })
    }

}
