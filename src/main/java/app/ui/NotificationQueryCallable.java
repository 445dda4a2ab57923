/*
 * Runs a Room query against the notification DAO's database and turns the cursor into a result,
 * with kind choosing how. Kind 0 maps every row to a NotificationModel and returns them as a list.
 * Any other kind reads one integer from the first column of the first row, or null. Both paths
 * close the cursor in a finally block. The query object is released only when the callable is
 * finalized, so it stays usable for every call until then.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.pelrevo.live.AppDatabase_Impl;
import com.pelrevo.live.NotificationModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import app.NotificationDao_Impl;

public final class NotificationQueryCallable implements Callable {
    /**
     * Prepared query this callable runs; it stays held here until finalize releases it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Selects the branch in call: 0 for the list of rows, any other value for the single integer.
     */
    public final int kind;
    /**
     * DAO whose database field supplies the connection for both branches.
     */
    public final NotificationDao_Impl owner;

    public NotificationQueryCallable(NotificationDao_Impl notificationDao, RoomSQLiteQuery roomSqlQuery, int kind) {
        this.kind = kind;
        this.owner = notificationDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Integer value;
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.owner.database;
                // false asks DBUtil not to copy the cursor and null passes no cancellation signal,
                // so rows are read straight from the live cursor.
                Cursor resultsCursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Each index is looked up by name once, before the loop; a missing column
                    // throws here instead of failing on each row.
                    int idIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "id");
                    int titleIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "title");
                    int messageIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "message");
                    int imageIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "image");
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "type");
                    int dataIdIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "dataId");
                    int urlIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "url");
                    int createdAtIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "createdAt");
                    int isReadIdx = CursorUtil.getColumnIndexOrThrow(resultsCursor, "is_read");
                    // getCount presizes the list, so a result of 40 rows fills it without
                    // regrowing.
                    ArrayList arrayList = new ArrayList(resultsCursor.getCount());
                    while (resultsCursor.moveToNext()) {
                        int id = resultsCursor.getInt(idIdx);
                        String title = resultsCursor.getString(titleIdx);
                        String message = resultsCursor.getString(messageIdx);
                        // Only image, dataId and url are checked for SQL NULL and become Java null
                        // in the model; the other columns are read without a check.
                        String image = resultsCursor.isNull(imageIdx) ? null : resultsCursor.getString(imageIdx);
                        String type = resultsCursor.getString(typeIdx);
                        String dataId = resultsCursor.isNull(dataIdIdx) ? null : resultsCursor.getString(dataIdIdx);
                        String url = resultsCursor.isNull(urlIdx) ? null : resultsCursor.getString(urlIdx);
                        // is_read is stored as an integer: 0 maps to false and any other value,
                        // such as 1, maps to true.
                        arrayList.add(new NotificationModel(id, title, message, image, type, dataId, url, resultsCursor.getString(createdAtIdx), resultsCursor.getInt(isReadIdx) != 0));
                    }
                    return arrayList;
                } finally {
                    resultsCursor.close();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.owner.database;
                Cursor resultsCursor2 = DBUtil.query(roomDatabase2, query, false, null);
                try {
                    // moveToFirst is false on an empty result, so an empty result and a NULL first
                    // column both give null, while a first row holding 7 gives Integer 7; only the
                    // first column of the first row is read.
                    if (resultsCursor2.moveToFirst() && !resultsCursor2.isNull(0)) {
                        value = Integer.valueOf(resultsCursor2.getInt(0));
                    }
                    else {
                        value = null;
                    }
                    return value;
                } finally {
                    resultsCursor2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
