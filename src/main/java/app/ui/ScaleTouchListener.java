package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ScaleTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is DOWN, 1 is UP and 3 is CANCEL. Other actions leave the scale as it is.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                // A click fires only on UP, because CANCEL restores the scale without clicking.
                view.performClick();
            } else if (action == 3) {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
            }
        } else {
            view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150L).start();
        }
        // Every event is consumed, so the click happens only through performClick above.
        return true;
    }
}
