/*
 * One shared object stands for the ad slot in channel lists.
 */
package app.ui;

public final class ChannelAdItem extends ChannelAdSlot {
    /**
     * Shared single instance; it adds nothing to ChannelAdSlot.
     */
    public static final ChannelAdItem INSTANCE = new ChannelAdItem();
}
