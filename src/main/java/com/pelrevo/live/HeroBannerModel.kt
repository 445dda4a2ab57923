package com.pelrevo.live

// ============= HERO BANNER MODEL =============
data class HeroBannerModel(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val streamUrl: String = "",
    val isLive: Boolean = false,
    val category: String = ""
)
