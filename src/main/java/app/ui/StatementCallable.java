/*
 * Executes one single-parameter statement held by a SearchHistoryDao, as a Callable. call acquires
 * the statement from its shared holder, binds itemId at position 1, runs it inside a transaction,
 * and then returns it to the holder. The nested finally blocks set the cleanup order: the
 * transaction ends first, and the statement is released after that.
 */
package app.ui;

import com.pelrevo.live.AppDatabase_Impl;
import common.Unit;
import room.BaseDatabase;
import sqlite.SqliteStatement;
import statement.SharedStatement;

import java.util.concurrent.Callable;

/**
 * Kind 0 runs the statement held in deleteContinueWatchingStatement, and any other kind runs the
 * one held in deleteQueryStatement. Both bind itemId and return Unit.INSTANCE once the statement
 * executes.
 */
public final class StatementCallable implements Callable {
    public final int kind;
    public final SearchHistoryDao dao;
    public final int itemId;

    // Runs one of the DAO's shared statements, bound to itemId, inside a transaction.
    public StatementCallable(SearchHistoryDao dao, int itemId, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.itemId = itemId;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The DAO field is cast to StatementAdapter, so a holder of any other type throws
                // ClassCastException here, before any statement is acquired.
                final SharedStatement _stmtClearContinue = (StatementAdapter) this.dao.deleteContinueWatchingStatement;
                final BaseDatabase __db_1 = (AppDatabase_Impl) this.dao.database;
                final SqliteStatement _stmt_1 = _stmtClearContinue.acquire();
                // Binding happens before the transaction begins, so the transaction covers only
                // execute.
                _stmt_1.bind(1, itemId);
                try {
                    __db_1.beginTransaction();
                    try {
                        _stmt_1.execute();
                        // This is reached only if execute returns normally; an exception skips the
                        // success mark and goes straight to endTransaction.
                        __db_1.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db_1.endTransaction();
                    }
                } finally {
                    // The outer finally runs after endTransaction, so the statement returns to its
                    // holder only after the transaction has closed, on success or failure.
                    _stmtClearContinue.release(_stmt_1);
                }
            }
            default: {
                // Follows the same acquire, bind, transaction and release sequence as kind 0, but
                // uses the DAO's other shared statement.
                final SharedStatement _stmtDeleteChannel = (StatementAdapter) this.dao.deleteQueryStatement;
                final BaseDatabase __db = (AppDatabase_Impl) this.dao.database;
                final SqliteStatement _stmt = _stmtDeleteChannel.acquire();
                _stmt.bind(1, itemId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.execute();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    _stmtDeleteChannel.release(_stmt);
                }
            }
        }
    }
}
