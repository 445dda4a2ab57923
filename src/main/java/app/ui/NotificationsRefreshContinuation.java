package app.ui;

import app.content.ActionModeNotifier;
import app.coroutines.BaseContinuation;

public final class NotificationsRefreshContinuation extends BaseContinuation {

    public Object result;

    public int label;

    public ActionModeNotifier savedNotifier;

    public final ActionModeNotifier notifier;

    public NotificationsRefreshContinuation(ActionModeNotifier actionModeNotifier, BaseContinuation continuation) {
        super(continuation);
        this.notifier = actionModeNotifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resume. The notifier is passed again on each call.
        this.label |= Integer.MIN_VALUE;
        return this.notifier.refresh(this);
    }
}
