/*
 * Gives Room the INSERT statement and the parameter binding for five tables, picked by the kind
 * fixed at construction. Room calls createQuery to build the statement and bind once for each
 * entity inserted. The two methods must stay in step: every index bound in bind matches the
 * column's position in that kind's SQL.
 */
package app.ui;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrevo.live.Channel;
import com.pelrevo.live.ContinueWatching;
import com.pelrevo.live.NotificationModel;
import com.pelrevo.live.WatchHistory;

/**
 * The DAOs' insert adapters, told apart by kind: 0 channels, 1 search_history, 2 continue_watching, 3 notifications,
 * 4 watch_history.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Any value other than 0 to 3 falls through to the watch_history case in both createQuery and
     * bind.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kinds 0 to 3 use INSERT OR REPLACE, so a row whose key already exists is replaced.
        // watch_history uses INSERT OR ABORT, so a conflict fails the insert instead. There,
        // nullif turns a localId of 0 into NULL.
        switch (kind) {
            case 0: return "INSERT OR REPLACE INTO `channels` (`id`,`name`,`logo`,`url`,`category`,`isPremium`) VALUES (?,?,?,?,?,?)";
            case 1: return "INSERT OR REPLACE INTO `search_history` (`query`,`timestamp`) VALUES (?,?)";
            case 2: return "INSERT OR REPLACE INTO `continue_watching` (`id`,`title`,`poster`,`streamUrl`,`position`,`duration`,`timestamp`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            case 3: return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`message`,`image`,`type`,`dataId`,`url`,`createdAt`,`is_read`) VALUES (?,?,?,?,?,?,?,?,?)";
            default: return "INSERT OR ABORT INTO `watch_history` (`localId`,`contentId`,`title`,`category`,`type`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be the class that matches kind; any other type throws ClassCastException
        // at the cast.
        switch (kind) {
            case 0: {
                Channel channel = (Channel) entity;
                statement.bindString(1, channel.getId());
                statement.bindString(2, channel.getName());
                bindNullable(statement, 3, channel.getLogo());
                statement.bindString(4, channel.getUrl());
                bindNullable(statement, 5, channel.getCategory());
                statement.bindString(6, channel.isPremium());
                break;
            }
            case 1: {
                SearchHistory searchHistory = (SearchHistory) entity;
                statement.bindString(1, searchHistory.getQuery());
                statement.bindLong(2, searchHistory.getTimestamp());
                break;
            }
            case 2: {
                ContinueWatching item = (ContinueWatching) entity;
                statement.bindString(1, item.getId());
                statement.bindString(2, item.getTitle());
                bindNullable(statement, 3, item.getPoster());
                statement.bindString(4, item.getStreamUrl());
                statement.bindLong(5, item.getPosition());
                statement.bindLong(6, item.getDuration());
                statement.bindLong(7, item.getTimestamp());
                statement.bindString(8, item.getType());
                break;
            }
            case 3: {
                NotificationModel notification = (NotificationModel) entity;
                statement.bindLong(1, notification.getId());
                statement.bindString(2, notification.getTitle());
                statement.bindString(3, notification.getMessage());
                bindNullable(statement, 4, notification.getImage());
                statement.bindString(5, notification.getType());
                bindNullable(statement, 6, notification.getDataId());
                bindNullable(statement, 7, notification.getUrl());
                statement.bindString(8, notification.getCreatedAt());
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                statement.bindLong(9, notification.isRead() ? 1 : 0);
                break;
            }
            default: {
                WatchHistory history = (WatchHistory) entity;
                // A localId of 0 reaches the SQL as NULL through nullif, while any other value is
                // inserted as given.
                statement.bindLong(1, history.getLocalId());
                statement.bindString(2, history.getContentId());
                statement.bindString(3, history.getTitle());
                statement.bindString(4, history.getCategory());
                statement.bindString(5, history.getType());
                statement.bindLong(6, history.getTimestamp());
            }
        }
    }

    /**
     * Optional columns go through here, so a null value becomes SQL NULL instead of being handed
     * to bindString.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
