/*
 * Abstract database with one accessor per DAO plus the alias accessors callers use. Both static
 * entry points pass the context to one shared holder, which builds or returns the database.
 */
package com.pelrevo.live;

import android.content.Context;

import app.NotificationDao_Impl;
import app.common.CompanionObject;
import app.ui.WatchHistoryDao_Impl;
import app.ui.ContinueWatchingDao_Impl;
import app.ui.ChannelDao_Impl;
import app.ui.SearchHistoryDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ChannelDao_Impl channelDao();
    public abstract ContinueWatchingDao_Impl continueWatchingDao();
    public abstract SearchHistoryDao searchHistoryDao();
    public abstract WatchHistoryDao_Impl watchHistoryDao();
    /**
     * Volatile, so a value written on one thread is seen by other threads without locking; no
     * method in this class assigns it.
     */
    public static volatile AppDatabase instance;
    public static final CompanionObject holder = new CompanionObject(9);

    // The forms callers use: the notifications DAO, the watch_history DAO (mediaDao) and the continue_watching DAO (historyDao)
    public abstract NotificationDao_Impl notificationDao();
    public abstract WatchHistoryDao_Impl mediaDao();
    public abstract ContinueWatchingDao_Impl historyDao();

    public static AppDatabase getInstance(Context context) { return holder.getDatabase(context); }
    public static AppDatabase getDatabase(Context context) { return holder.getDatabase(context); }
}
