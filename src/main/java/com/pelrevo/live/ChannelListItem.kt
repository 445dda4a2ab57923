package com.pelrevo.live

/**
 * A list item: either a regular ChannelItem or a special AdItem.
 */
sealed class ChannelListItem {
    /**
     * ChannelAdapter's DiffUtil matches these by channel id.
     */
    data class ChannelItem(val channel: Channel) : ChannelListItem()
    /**
     * One shared instance, so ChannelAdapter treats all ad slots as the same item.
     */
    object AdItem : ChannelListItem()
}
