/*
 * Suspension state for NotificationRepository.refreshPage. On resume, invokeSuspend keeps the
 * delivered value in result, flags label, and re-enters refreshPage with this object so it
 * continues where it stopped.
 */
package app.ui;

import app.content.NotificationRepository;
import app.coroutines.BaseContinuation;

public final class RefreshPageContinuation extends BaseContinuation {

    public Object result;

    public int label;

    /**
     * Fixed at construction for every resume.
     */
    public final NotificationRepository notifier;

    public RefreshPageContinuation(NotificationRepository notificationRepository, BaseContinuation continuation) {
        super(continuation);
        this.notifier = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resume. The argument 0 is passed on every call.
        this.label |= Integer.MIN_VALUE;
        return this.notifier.refreshPage(0, this);
    }
}
