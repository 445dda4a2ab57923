package app.ui;

import com.pelrevo.live.AppDatabase_Impl;

/**
 * The same six fields hold either int arrays of drawable ids or a database with its statement
 * adapters, depending on the constructor. Use an instance built the matching way, since the casts
 * elsewhere throw ClassCastException otherwise.
 */
public final class TintAndDaoRegistry {
    public final Object database;
    public final Object dao1;
    public final Object dao2;
    public final Object dao3;
    public final Object dao4;
    public final Object dao5;

    // Database and its DAO statement adapters
    public TintAndDaoRegistry(AppDatabase_Impl db) {
        // dao1 is an insert adapter, and dao2 to dao5 are statement adapters, each given its own
        // number. TransactionCallable runs dao3 and dao5.
        this.database = db;
        this.dao1 = new EntityInsertAdapter(db, 1);
        this.dao2 = new StatementAdapter(db, 2);
        this.dao3 = new StatementAdapter(db, 3);
        this.dao4 = new StatementAdapter(db, 4);
        this.dao5 = new StatementAdapter(db, 5);
    }
}
