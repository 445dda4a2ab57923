/*
 * Long-click handler shared by two adapters. Action 0 casts the adapter to ContinueWatchingAdapter
 * and passes the item, as a ContinueWatching entry, to its close callback. Any other action passes
 * a NotificationModel to a NotificationSearchAdapter's long-click handler.
 */
package app.ui;

import android.view.View;

import com.pelrevo.live.ContinueWatching;
import com.pelrevo.live.NotificationModel;

public final class LongPressListener implements View.OnLongClickListener {
    public final int action;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final Object item;

    public LongPressListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, Object item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (action == 0) {
            // The casts throw ClassCastException if the adapter or item type does not match the
            // action code.
            ContinueWatchingAdapter continueWatchingAdapter = (ContinueWatchingAdapter) adapter;
            continueWatchingAdapter.getOnCloseClick().invoke((ContinueWatching) item);
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
        NotificationSearchAdapter notificationSearchAdapter = (NotificationSearchAdapter) adapter;
        ((NotificationClickHandler) notificationSearchAdapter.getOnLongClick()).invoke((NotificationModel) item);
        return true;
    }
}
