package app.ui

/**
 * Parent of NoOpDefaults, the ad slot among the channel rows.
 */
abstract class DefaultOptions : ListItem()
