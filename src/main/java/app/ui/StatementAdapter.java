/*
 * Supplies one SQL string per kind, which SharedSQLiteStatement compiles and reuses across
 * acquires. Kinds 0 to 8 cover emptying or deleting single rows in continue_watching, channels,
 * search_history, watch_history and notifications, plus marking one notification read.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' shared update/delete statements, told apart by kind. Values are bound as parameters.
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Example: kind 3 yields DELETE FROM search_history, the statement SearchHistoryDao keeps
        // as clearSearchHistoryStatement.
        switch (kind) {
            case 0: return "DELETE FROM continue_watching";
            case 1: return "DELETE FROM channels";
            case 2: return "DELETE FROM search_history WHERE query = ?";
            case 3: return "DELETE FROM search_history";
            case 4: return "DELETE FROM continue_watching WHERE id = ?";
            case 5: return "DELETE FROM watch_history";
            case 6: return "UPDATE notifications SET is_read = 1 WHERE id = ?";
            case 7: return "DELETE FROM notifications WHERE id = ?";
            case 8: return "DELETE FROM notifications";
            // The constructor accepts any kind, so a value outside 0 to 8 fails only here, when
            // the statement is first built.
            default: throw new IllegalStateException("No statement of kind " + kind);
        }
    }
}
