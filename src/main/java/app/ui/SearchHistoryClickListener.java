/*
 * Serves both actions of a history row, chosen by mode when the listener is built. Each callback
 * is fetched from the adapter at click time, so a callback replaced after binding is the one that
 * runs.
 */
package app.ui;

import android.view.View;

/**
 * Mode 0 runs the stored query again, and any other mode removes it. Both pass only the query
 * text.
 */
public final class SearchHistoryClickListener implements View.OnClickListener {

    public final int mode;

    public final NotificationSearchAdapter adapter;

    public final SearchHistory item;

    public SearchHistoryClickListener(NotificationSearchAdapter notificationSearchAdapter, SearchHistory searchHistory, int mode) {
        this.mode = mode;
        this.adapter = notificationSearchAdapter;
        this.item = searchHistory;
    }

    @Override
    public final void onClick(View view) {
        // Modes 1, 2 or any non-zero value all take the default branch.
        switch (this.mode) {
            case 0:
                adapter.getOnItemClick().invoke(item.getQuery());
                break;
            default:
                adapter.getOnLongClick().invoke(item.getQuery());
                break;
        }
    }
}
