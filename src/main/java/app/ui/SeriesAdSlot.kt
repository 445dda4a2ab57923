package app.ui

/**
 * Parent of SeriesAdItem, the ad slot among the series rows.
 */
abstract class SeriesAdSlot : ListItem()
