/*
 * Holds one RecyclerView row whose root is a FrameLayout, keeping that frame and its
 * ChannelAdapter so binding code can reach both.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelFrameViewHolder extends RecyclerView.ViewHolder {

    public final ChannelAdapter adapter;

    public final FrameLayout frame;

    public ChannelFrameViewHolder(ChannelAdapter channelAdapter, FrameLayout frameLayout) {
        super(frameLayout);
        this.adapter = channelAdapter;
        this.frame = frameLayout;
    }
}
