/*
 * Holds a Room database and the statement adapters used by the history-clearing transactions. The
 * fields are typed Object, so every caller casts them, as NotificationListViewModelCalls does with
 * database.
 */
package app.ui;

import com.pelrevo.live.AppDatabase_Impl;

/**
 * The same six fields hold either int arrays of drawable ids or a database with its statement
 * adapters, depending on the constructor. Use an instance built the matching way, since the casts
 * elsewhere throw ClassCastException otherwise.
 */
public final class SearchHistoryDao {
    public final Object database;
    public final Object insertAdapter;
    public final Object deleteQueryStatement;
    public final Object clearSearchHistoryStatement;
    public final Object deleteContinueWatchingStatement;
    public final Object clearWatchHistoryStatement;

    // Database and its DAO statement adapters
    public SearchHistoryDao(AppDatabase_Impl db) {
        // One insert adapter and five statement adapters, each given its own number.
        // TransactionCallable runs clearSearchHistoryStatement and clearWatchHistoryStatement.
        this.database = db;
        this.insertAdapter = new EntityInsertAdapter(db, 1);
        // Kind 2 in StatementAdapter deletes the search_history rows that match one query.
        this.deleteQueryStatement = new StatementAdapter(db, 2);
        // Kind 3 empties search_history.
        this.clearSearchHistoryStatement = new StatementAdapter(db, 3);
        // Kind 4 deletes one continue_watching row by id.
        this.deleteContinueWatchingStatement = new StatementAdapter(db, 4);
        // Kind 5 empties watch_history.
        this.clearWatchHistoryStatement = new StatementAdapter(db, 5);
    }
}
