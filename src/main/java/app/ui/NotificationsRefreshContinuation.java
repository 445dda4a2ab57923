/*
 * Suspension state for NotificationRepository.refresh. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls refresh again with this object so it continues
 * from its saved point.
 */
package app.ui;

import app.content.NotificationRepository;
import app.coroutines.BaseContinuation;

public final class NotificationsRefreshContinuation extends BaseContinuation {

    public Object result;

    public int label;

    public NotificationRepository savedNotifier;

    /**
     * Final and set once, so every resume calls refresh on the same repository.
     */
    public final NotificationRepository notifier;

    public NotificationsRefreshContinuation(NotificationRepository notificationRepository, BaseContinuation continuation) {
        super(continuation);
        this.notifier = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resume. The notifier is passed again on each call.
        this.label |= Integer.MIN_VALUE;
        return this.notifier.refresh(this);
    }
}
