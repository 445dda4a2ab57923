/*
 * Handles a tap on a channel. If the channel was marked locked when the listener was built, the
 * tap only shows a short toast asking the user to upgrade. Otherwise it passes the channel to the
 * ChannelAdapter's click callback.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.pelrevo.live.Channel;

public final class PremiumChannelClickListener implements View.OnClickListener {

    public final boolean locked;

    public final ChannelAdapter adapter;

    public final Channel channel;

    public PremiumChannelClickListener(boolean locked, ChannelAdapter channelAdapter, Channel channel) {
        this.locked = locked;
        this.adapter = channelAdapter;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        if (this.locked) {
            Toast.makeText(view.getContext(), "Upgrade to Premium to unlock this channel \uD83D\uDC51", Toast.LENGTH_SHORT).show();
        } else {
            this.adapter.getClickCallback().invoke(this.channel);
        }
    }
}
