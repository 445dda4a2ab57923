/*
 * Wraps one Channel so it can sit in a list of ListItem entries.
 */
package app.ui

import com.pelrevo.live.Channel

data class ChannelItem(val channel: Channel) : ListItem()
