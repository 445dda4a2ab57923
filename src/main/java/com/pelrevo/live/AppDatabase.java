package com.pelrevo.live;

import app.ui.KeysetBuilder;
import app.ui.MultiDelegate;
import app.ui.TagViewFactory;
import app.ui.TintAndDaoRegistry;

import common.Holder;

import persistence.Database;

/**
 * Declares one accessor per DAO. The volatile instance makes a value written by one thread visible
 * to others.
 */
public abstract class AppDatabase extends Database {
    public abstract TagViewFactory channelDao();
    public abstract MultiDelegate continueWatchingDao();
    public abstract TintAndDaoRegistry searchHistoryDao();
    public abstract KeysetBuilder watchHistoryDao();
    public static volatile AppDatabase instance;
    public static final Holder holder = new Holder(9);
}
