/*
 * Runs a prepared query against the app database and turns result rows into ContinueWatching
 * objects, each built from eight columns in a fixed order. A ChannelDao_Impl supplies the database
 * through its executorSupplier field, and the RoomSqlQuery is supplied by whoever creates the
 * callable. kind chooses between returning a list of every row and returning only the first row or
 * null. Each branch closes its cursor in a finally block, but the query is released at different
 * times: the single-row branch releases it at the end of call, while kind 0 releases it only in
 * finalize.
 */
package app.ui;

import android.database.Cursor;

import app.content.CursorColumns;
import com.pelrevo.live.AppDatabase_Impl;
import com.pelrevo.live.ContinueWatching;
import dbutil.DaoQueries;
import room.RoomSqlQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContinueWatchingLoader implements Callable {
    /**
     * 0 selects the list branch in call and the release in finalize; every other value, negatives
     * included, selects the single-row branch.
     */
    public final int kind;
    /**
     * Read only for its executorSupplier field, which call casts to AppDatabase_Impl; any other
     * type there throws ClassCastException before a query runs.
     */
    public final ChannelDao_Impl dao;
    /**
     * For kind 0 the query outlives each call and is released in finalize; otherwise call releases
     * it once the single row has been read.
     */
    public final RoomSqlQuery query;

    // Room DAO query callable: kind 0 loads all rows, any other kind loads the first row or null.
    public ContinueWatchingLoader(ChannelDao_Impl dao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl __db = (AppDatabase_Impl) this.dao.executorSupplier;
                RoomSqlQuery _statement = this.query;
                Cursor _cursor = DaoQueries.query(__db, _statement);
                try {
                    // Column indexes are looked up by name once, before the loop, so each row is
                    // read by index rather than by repeated name lookups.
                    int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfTitle = CursorColumns.getColumnIndex(_cursor, "title");
                    int _cursorIndexOfPoster = CursorColumns.getColumnIndex(_cursor, "poster");
                    int _cursorIndexOfStreamUrl = CursorColumns.getColumnIndex(_cursor, "streamUrl");
                    int _cursorIndexOfPosition = CursorColumns.getColumnIndex(_cursor, "position");
                    int _cursorIndexOfDuration = CursorColumns.getColumnIndex(_cursor, "duration");
                    int _cursorIndexOfTimestamp = CursorColumns.getColumnIndex(_cursor, "timestamp");
                    int _cursorIndexOfType = CursorColumns.getColumnIndex(_cursor, "type");
                    // Sizing from getCount keeps the list from growing while it fills, e.g. a
                    // 5-row cursor gives capacity 5; zero rows returns an empty list, not null.
                    List<ContinueWatching> _result = new ArrayList<ContinueWatching>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ContinueWatching _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPoster;
                        // poster is the only column checked for SQL NULL, which it maps to a Java
                        // null; the other seven columns are read directly.
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        // Arguments follow the column order id, title, poster, streamUrl,
                        // position, duration, timestamp, type; swapping two String or two long
                        // arguments would still compile and silently mix up fields.
                        _item = new ContinueWatching(_tmpId, _tmpTitle, _tmpPoster, _tmpStreamUrl, _tmpPosition, _tmpDuration, _tmpTimestamp, _tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query is kept for later use, and its
                    // release happens in finalize.
                    _cursor.close();
                }
            }
            default: {
                final AppDatabase_Impl _db = (AppDatabase_Impl) this.dao.executorSupplier;
                final RoomSqlQuery _statement = this.query;
                final Cursor _cursor = DaoQueries.query(_db, _statement);
                try {
                    final int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorColumns.getColumnIndex(_cursor, "title");
                    final int _cursorIndexOfPoster = CursorColumns.getColumnIndex(_cursor, "poster");
                    final int _cursorIndexOfStreamUrl = CursorColumns.getColumnIndex(_cursor, "streamUrl");
                    final int _cursorIndexOfPosition = CursorColumns.getColumnIndex(_cursor, "position");
                    final int _cursorIndexOfDuration = CursorColumns.getColumnIndex(_cursor, "duration");
                    final int _cursorIndexOfTimestamp = CursorColumns.getColumnIndex(_cursor, "timestamp");
                    final int _cursorIndexOfType = CursorColumns.getColumnIndex(_cursor, "type");
                    final ContinueWatching _result;
                    // moveToFirst reads at most one row, so any further rows in the result are
                    // ignored, and an empty result gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPoster;
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result = new ContinueWatching(_tmpId, _tmpTitle, _tmpPoster, _tmpStreamUrl, _tmpPosition, _tmpDuration, _tmpTimestamp, _tmpType);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor is closed before the query is released, and after this release
                    // finalize does not release the query again for these kinds.
                    _statement.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // kind 0 gets its only query release here and skips the superclass finalize; other kinds
        // already released in call and defer to the superclass.
        if (this.kind != 0) {
            super.finalize();
            return;
        }
        this.query.release();
    }
}
