package app.ui

/**
 * Parent of CategoryAdItem, the ad slot among the category rows.
 */
abstract class CategoryAdSlot : ListItem()
