/*
 * Gives Room's open helper the schema hooks for version 1 of the database. createAllTables builds
 * five tables with IF NOT EXISTS, so running it against a file that already has them changes
 * nothing, and dropAllTables removes the same five. onOpen hands the opened database to the owning
 * AppDatabase_Impl. onValidateSchema always reports a match, so no existing file is rejected at
 * this step.
 */
package app;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelrevo.live.AppDatabase_Impl;

/**
 * Creates the tables AppDatabase_Impl tracks (schema version 1) and starts its change tracking when the file opens.
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public OpenDelegate(AppDatabase_Impl database) {
        // The version passed to the superclass is the one Room compares against the stored file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `url` TEXT NOT NULL, `category` TEXT, `isPremium` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `continue_watching` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `poster` TEXT, `streamUrl` TEXT NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id has no AUTOINCREMENT, so each inserted row supplies its own id; the DAO reads
        // these columns back by name, is_read included.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `image` TEXT, `type` TEXT NOT NULL, `dataId` TEXT, `url` TEXT, `createdAt` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only this table generates its own key, and localId grows with each insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The query text is the primary key, so a search string appears in at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`query` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`query`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `channels`");
        db.execSQL("DROP TABLE IF EXISTS `continue_watching`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `watch_history`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
    }

    /**
     * Nothing extra runs on first creation beyond the tables built above.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpenDatabase(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
