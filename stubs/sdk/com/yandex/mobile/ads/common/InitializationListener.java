// Stand-in for Yandex Mobile Ads (not served): the initialization callback.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
