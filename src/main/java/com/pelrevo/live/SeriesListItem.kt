/*
 * Row kinds for the series grid: a titled header, one series, or an ad slot.
 */
package com.pelrevo.live

sealed class SeriesListItem {
    data class Header(val title: String) : SeriesListItem()
    data class SeriesItem(val series: Series) : SeriesListItem()
    object AdItem : SeriesListItem()
}
