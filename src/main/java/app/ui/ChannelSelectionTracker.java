/*
 * Subclasses i0_2 to hold the notifications fragment, and starts the inherited a field at -1.
 */
package app.ui;

public final class ChannelSelectionTracker extends androidx.recyclerview.widget.i0_2 {

    public final NotificationsFragment fragment;

    public ChannelSelectionTracker(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
        this.a = -1;
    }
}
