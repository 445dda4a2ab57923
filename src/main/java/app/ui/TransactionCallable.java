/*
 * Runs one of the DAO's two clearing statements inside a database transaction. The DAO supplies
 * both the shared statement and the database. The statement is acquired from its shared holder,
 * run as an update or delete, and handed back in a finally block, so the holder gets it back
 * whether the delete succeeds or throws. The result is Kotlin's Unit, giving Kotlin callers a
 * value of the type they expect.
 */
package app.ui;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrevo.live.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable implements Callable {
    /**
     * Chooses the statement; the mapping is noted inside call.
     */
    public final int kind;
    public final SearchHistoryDao owner;

    public TransactionCallable(SearchHistoryDao dao, int kind) {
        this.kind = kind;
        this.owner = dao;
    }

    @Override
    public final Object call() {
        // kind 0 runs clearWatchHistoryStatement; any other value runs clearSearchHistoryStatement.
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement sharedStmt = (StatementAdapter) owner.clearWatchHistoryStatement;
                AppDatabase_Impl db = (AppDatabase_Impl) owner.database;
                // acquire hands out the compiled statement, which must go back to the same holder
                // through release; the outer finally makes sure it does.
                SupportSQLiteStatement acquiredStmt = sharedStmt.acquire();
                try {
                    // Beginning the transaction inside the try means release still runs even if
                    // beginTransaction itself throws.
                    db.beginTransaction();
                    try {
                        acquiredStmt.executeUpdateDelete();
                        // Marking success before endTransaction is what makes it commit. On the
                        // throw path below, endTransaction runs without that mark, so the delete
                        // is rolled back and the error is rethrown unchanged.
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        db.endTransaction();
                        throw th;
                    }
                } finally {
                    sharedStmt.release(acquiredStmt);
                }
            default:
                SharedSQLiteStatement sharedStmt2 = (StatementAdapter) owner.clearSearchHistoryStatement;
                AppDatabase_Impl db2 = (AppDatabase_Impl) owner.database;
                SupportSQLiteStatement acquiredStmt2 = sharedStmt2.acquire();
                try {
                    db2.beginTransaction();
                    try {
                        acquiredStmt2.executeUpdateDelete();
                        db2.setTransactionSuccessful();
                        db2.endTransaction();
                        return Unit.INSTANCE;
                    } catch (Throwable th2) {
                        db2.endTransaction();
                        throw th2;
                    }
                } finally {
                    sharedStmt2.release(acquiredStmt2);
                }
        }
    }
}
