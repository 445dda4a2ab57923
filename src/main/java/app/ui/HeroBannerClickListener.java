package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.pelrevo.live.HeroBannerModel;

public final class HeroBannerClickListener implements View.OnClickListener {

    public final int mode;

    public final CategoryBannerAdapter adapter;

    public final HeroBannerModel banner;

    public HeroBannerClickListener(CategoryBannerAdapter categoryBannerAdapter, HeroBannerModel heroBannerModel, int mode) {
        this.mode = mode;
        this.adapter = categoryBannerAdapter;
        this.banner = heroBannerModel;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls the click listener without a null check. The default mode skips silently
        // when the second banner listener is unset.
        switch (this.mode) {
            case 0:
                adapter.getClickListener().invoke(banner);
                break;
            default:
                // This field may be null, unlike the click listener.
                Function1 listener = (Function1) adapter.getRows();
                if (listener != null) {
                    listener.invoke(banner);
                    break;
                }
                break;
        }
    }
}
