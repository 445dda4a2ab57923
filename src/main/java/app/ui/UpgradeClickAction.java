/*
 * Deferred action for the upgrade screen. Code 0 refreshes the UI, codes 1 to 3 start checkout
 * with 365, 180 or 90, and any other code starts checkout with 30. Every branch returns Unit.
 */
package app.ui;

import com.pelrevo.live.UpgradeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpgradeClickAction implements Function0<Object> {
    public final int action;
    public final UpgradeActivity activity;

    public UpgradeClickAction(UpgradeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (action == 0) {
            activity.refreshUi();
            return Unit.INSTANCE;
        }
        if (action == 1) {
            activity.startCheckout(365);
            return Unit.INSTANCE;
        }
        if (action == 2) {
            activity.startCheckout(180);
            return Unit.INSTANCE;
        }
        if (action == 3) {
            activity.startCheckout(90);
            return Unit.INSTANCE;
        }
        // The fallback covers 4 and any unlisted code, negative values included.
        activity.startCheckout(30);
        return Unit.INSTANCE;
    }
}
