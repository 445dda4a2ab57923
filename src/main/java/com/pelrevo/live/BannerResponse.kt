/*
 * Gson fills banners from a banners, data or items key; the list may be null.
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName(value = "banners", alternate = ["data", "items"])
    val banners: List<HeroBannerModel>?
)
