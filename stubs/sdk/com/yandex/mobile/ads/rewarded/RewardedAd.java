// Stand-in for Yandex Mobile Ads (not served): a rewarded ad; the stand-in never loads one.
package com.yandex.mobile.ads.rewarded;

public abstract class RewardedAd {
}
