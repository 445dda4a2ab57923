/*
 * Runs one deferred action on a view, chosen by mode. Mode 0 eases its scale back to full over 100
 * ms, mode 1 focuses it, and 2 or any other value shows the soft keyboard for it.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public final class ViewActionRunnable implements Runnable {

    public final int mode;

    public final View view;

    public ViewActionRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                break;
            case 1:
                view.requestFocus();
                // The keyboard step is posted rather than run here, so it happens on a later
                // message-queue pass after the focus request.
                view.post(new ViewActionRunnable(view, 2));
                break;
            default:
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }
}
