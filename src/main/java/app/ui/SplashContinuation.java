package app.ui;

import app.coroutines.BaseContinuation;

import com.pelrevo.live.SplashActivity;

/**
 * Resumes SplashActivity's startup routine after a suspension. invokeSuspend stores the delivered
 * result, sets the sign bit of label, and calls SplashActivity.runStartup again with this object
 * as its continuation.
 */
public final class SplashContinuation extends BaseContinuation {

    public Object result;

    public final SplashActivity activity;

    public int label;

    public SplashContinuation(SplashActivity splashActivity, BaseContinuation continuation) {
        super(continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SplashActivity.runStartup(this.activity, null, this);
    }
}
