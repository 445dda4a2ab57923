/*
 * Leanback image card that repaints itself on selection. Selected cards take the primary color and
 * others the surface color, applied to both the card and its info area before the framework
 * selection state is updated.
 */
package app.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;

import com.pelrevo.live.R;

public final class SelectableCardView extends ImageCardView {
    public SelectableCardView(Context context) {
        super(context);
    }

    @Override
    public void setSelected(boolean selected) {
        int backgroundColor;
        if (selected) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.primary);
        } else {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.surface);
        }
        setBackgroundColor(backgroundColor);
        setInfoAreaBackgroundColor(backgroundColor);
        super.setSelected(selected);
    }
}
