/*
 * Gives a view a press effect. Down shrinks it to 95%, and up or cancel scales it back to full
 * size, each over 150 ms. Only up also performs the click.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ScaleTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Other actions leave the scale as it is.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                view.performClick();
            } else if (action == MotionEvent.ACTION_CANCEL) {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
            }
        } else {
            view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150L).start();
        }
        // Consuming every event keeps the view's own click detection from running, so performClick
        // on up is the only way a click happens.
        return true;
    }
}
