/*
 * Concrete database over five tables. It registers them for change tracking, builds the SQLite
 * open helper through the configured factory, and creates each DAO lazily on the first call to its
 * accessor. Every DAO accessor uses double-checked locking on this instance, so all callers share
 * one DAO per kind, and the alias accessors return those same objects. clearAllTables empties all
 * five tables in one transaction and then compacts the file.
 */
package com.pelrevo.live;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.EntityInsertAdapter;
import app.ui.ContinueWatchingDao_Impl;
import app.ui.WatchHistoryDao_Impl;
import app.NotificationDao_Impl;
import app.OpenDelegate;
import app.ui.StatementAdapter;
import app.ui.ChannelDao_Impl;
import app.ui.SearchHistoryDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    public volatile ChannelDao_Impl channelDao;
    public volatile ContinueWatchingDao_Impl continueWatchingDao;
    public volatile SearchHistoryDao searchHistoryDao;
    public volatile WatchHistoryDao_Impl watchHistoryDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No table has a shadow table and no view reads a table, so both maps stay empty. A write
        // to any of the five named tables notifies that table's observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channels","continue_watching","notifications","watch_history","search_history");
    }
    
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The helper calls back into an OpenDelegate built on this database when the file is
        // opened; the two fixed strings are the schema identity the helper checks against the
        // file.
        final RoomOpenHelper _openCallback=new RoomOpenHelper(config, new OpenDelegate(this),"00c30d503911751a880c3c40ea9cd0b8", "71fc196bc7d180d3385439bd039ba2af");
        final SupportSQLiteOpenHelper.Configuration _helper__configuration = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        // The factory comes from the configuration, so the builder, not this class, decides which
        // SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper _sqliteOpenHelper = config.sqliteOpenHelperFactory.create(_helper__configuration);
        return _sqliteOpenHelper;
    }
    
    // There are no automatic migrations, so the spec map is ignored and each call returns a fresh
    // empty list.
    @Override
    public List getAutoMigrations(Map _autoMigrationSpecsMap) {
        return new ArrayList();
    }
    

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final Set __autoMigrationSpecsSet =new HashSet();
            return __autoMigrationSpecsSet;
    }

    // Each of the five DAO classes maps to an empty list, so none needs a type converter supplied
    // at build time.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap =new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NotificationDao_Impl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChannelDao_Impl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ContinueWatchingDao_Impl.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WatchHistoryDao_Impl.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    // The fast path reads the volatile field without a lock. Only a first call takes the monitor
    // on this, and the second null check inside stops two racing threads from each building a DAO.
    @Override
    public ChannelDao_Impl channelDao() {
        if (channelDao != null) {
            return channelDao;
        } else {
            synchronized(this) {
                if(channelDao == null) {
                    // All four fields are set before the DAO is stored in the volatile field, so a
                    // thread on the fast path never sees a DAO with missing statements.
                    ChannelDao_Impl _dao = new ChannelDao_Impl();
                    _dao.database = this;
                    _dao.insertAdapter = new EntityInsertAdapter(this, 0);
                    _dao.primaryStatement = new StatementAdapter(this, 0);
                    _dao.secondaryStatement = new StatementAdapter(this, 1);
                    channelDao = _dao;
                }
                return channelDao;
            }
        }
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized(this) {
                if(searchHistoryDao == null) {
                    searchHistoryDao = new SearchHistoryDao(this);
                }
                return searchHistoryDao;
            }
        }
    }

    @Override
    public WatchHistoryDao_Impl watchHistoryDao() {
        if (watchHistoryDao != null) {
            return watchHistoryDao;
        } else {
            synchronized(this) {
                if(watchHistoryDao == null) {
                    watchHistoryDao = new WatchHistoryDao_Impl(this);
                }
                return watchHistoryDao;
            }
        }
    }

    @Override
    public ContinueWatchingDao_Impl continueWatchingDao() {
        if (continueWatchingDao != null) {
            return continueWatchingDao;
        } else {
            synchronized(this) {
                if(continueWatchingDao == null) {
                    continueWatchingDao = new ContinueWatchingDao_Impl(this);
                }
                return continueWatchingDao;
            }
        }
    }

    public volatile NotificationDao_Impl notificationDao;

    @Override
    public NotificationDao_Impl notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new NotificationDao_Impl(this);
                }
                return notificationDao;
            }
        }
    }

    // Alias for watchHistoryDao, so both names return one shared instance; historyDao does the
    // same for continueWatchingDao.
    @Override
    public WatchHistoryDao_Impl mediaDao() {
        return watchHistoryDao();
    }

    @Override
    public ContinueWatchingDao_Impl historyDao() {
        return continueWatchingDao();
    }

    // OpenDelegate.onOpen: the open file, and change tracking started on it
    public void onOpenDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so a failure part way through leaves every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `channels`");
            _db.execSQL("DELETE FROM `continue_watching`");
            _db.execSQL("DELETE FROM `notifications`");
            _db.execSQL("DELETE FROM `watch_history`");
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always ended, rolling back if
            // setTransactionSuccessful was not reached, and the checkpoint still runs.
            super.endTransaction();
            // A full checkpoint writes the WAL back into the main file, and VACUUM then shrinks
            // that file. SQLite refuses VACUUM inside a transaction, so it is skipped when the
            // caller still has an outer transaction open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
