package app.ui

/**
 * Parent of ChannelAdItem, the ad slot among the channel rows.
 */
abstract class ChannelAdSlot : ListItem()
