package com.pelrevo.live;

import android.content.Context;

import app.NotificationDao;
import app.common.CompanionObject;
import app.ui.KeysetBuilder;
import app.ui.MultiDelegate;
import app.ui.TagViewFactory;
import app.ui.TintAndDaoRegistry;

import androidx.room.RoomDatabase;

/**
 * Declares one accessor per DAO. The volatile instance makes a value written by one thread visible
 * to others.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract TagViewFactory channelDao();
    public abstract MultiDelegate continueWatchingDao();
    public abstract TintAndDaoRegistry searchHistoryDao();
    public abstract KeysetBuilder watchHistoryDao();
    public static volatile AppDatabase instance;
    public static final CompanionObject holder = new CompanionObject(9);

    // The forms callers use: the notifications DAO, the watch_history DAO (mediaDao) and the continue_watching DAO (historyDao)
    public abstract NotificationDao notificationDao();
    public abstract KeysetBuilder mediaDao();
    public abstract MultiDelegate historyDao();

    public static AppDatabase getInstance(Context context) { return holder.getDatabase(context); }
    public static AppDatabase getDatabase(Context context) { return holder.getDatabase(context); }
}
