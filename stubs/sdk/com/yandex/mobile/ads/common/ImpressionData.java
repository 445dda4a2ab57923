// Stand-in for Yandex Mobile Ads (not served): the data of a shown ad; the stand-in shows none.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
