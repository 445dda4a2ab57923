package com.pelrevo.live

/**
 * A list item: either a category or an ad slot.
 */
sealed class CategoryListItem {
    /**
     * Wraps one category. AdItem below is a single shared instance with no data.
     */
    data class CategoryItem(val category: LiveCategory) : CategoryListItem()
    object AdItem : CategoryListItem()
}
