// Stand-in for Google Mobile Ads (not served): called when a rewarded ad's reward is earned.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * Takes no argument here, unlike Google Mobile Ads, which passes a RewardItem.
     */
    void onUserEarnedReward();
}
