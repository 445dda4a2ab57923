package app.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;

public final class SelectableCardView extends ImageCardView {
    public SelectableCardView(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Recolors both the card and its info area before delegating: primary when selected, surface
     * otherwise. Both always get the same color.
     */
    @Override
    public void setSelected(boolean selected) {
        int backgroundColor;
        int backgroundColor2;
        if (selected) {
            backgroundColor = ContextCompat.getColor(getContext(), ColorIds.primary);
            backgroundColor2 = backgroundColor;
        } else {
            backgroundColor2 = ContextCompat.getColor(getContext(), ColorIds.surface);
        }
        setBackgroundColor(backgroundColor2);
        setInfoAreaBackgroundColor(backgroundColor2);
        super.setSelected(selected);
    }
}
