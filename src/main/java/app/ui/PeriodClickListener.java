/*
 * Turns a click into a call to SubscribeFragment.selectPlan with a day count. The mode given at
 * construction picks the count, and modes come in pairs that share a period. Each listener is tied
 * to one fragment and one mode, and those two final fields are its only state.
 */
package app.ui;

import android.view.View;

public final class PeriodClickListener implements View.OnClickListener {

    public final int mode;

    public final SubscribeFragment fragment;

    public PeriodClickListener(SubscribeFragment subscribeFragment, int mode) {
        this.mode = mode;
        this.fragment = subscribeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 give 30 days, 2 and 3 give 90, 4 and 5 give 180, and 6 and every other
        // value give 365. For example, mode 3 calls selectPlan(90), while mode 9 or -1 falls to
        // the default and calls selectPlan(365).
        switch (this.mode) {
            case 0:
                SubscribeFragment subscribeFragment = this.fragment;
                subscribeFragment.selectPlan(30);
                break;
            case 1:
                SubscribeFragment subscribeFragment2 = this.fragment;
                subscribeFragment2.selectPlan(30);
                break;
            case 2:
                SubscribeFragment subscribeFragment3 = this.fragment;
                subscribeFragment3.selectPlan(90);
                break;
            case 3:
                SubscribeFragment subscribeFragment4 = this.fragment;
                subscribeFragment4.selectPlan(90);
                break;
            case 4:
                SubscribeFragment subscribeFragment5 = this.fragment;
                subscribeFragment5.selectPlan(180);
                break;
            case 5:
                SubscribeFragment subscribeFragment6 = this.fragment;
                subscribeFragment6.selectPlan(180);
                break;
            case 6:
                SubscribeFragment subscribeFragment7 = this.fragment;
                subscribeFragment7.selectPlan(365);
                break;
            default:
                SubscribeFragment subscribeFragment8 = this.fragment;
                subscribeFragment8.selectPlan(365);
                break;
        }
    }
}
