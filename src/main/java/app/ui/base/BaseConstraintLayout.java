/*
 * Abstract ConstraintLayout base implementing WidgetContract, with a no-argument constructor and a
 * static flag constant fixed at zero.
 */
package app.ui.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import widget.WidgetContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements WidgetContract {
    public static final int STATIC_FLAGS;

    static {
        STATIC_FLAGS = 0;
    }

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
