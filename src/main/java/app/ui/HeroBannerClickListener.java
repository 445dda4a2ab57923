package app.ui;

import android.view.View;

import app.functions.OneArgFunction;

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
        // Mode 0 calls onBannerClick without a null check. The default mode skips silently when
        // onBannerSelected is unset.
        switch (this.mode) {
            case 0:
                CategoryBannerAdapter categoryBannerAdapter = this.adapter;
                HeroBannerModel heroBannerModel = this.banner;
                categoryBannerAdapter.onBannerClick.invoke(heroBannerModel);
                break;
            default:
                CategoryBannerAdapter categoryBannerAdapter2 = this.adapter;
                HeroBannerModel heroBannerModel2 = this.banner;
                // This field may be null, unlike onBannerClick.
                OneArgFunction listener = (OneArgFunction) categoryBannerAdapter2.onBannerSelected;
                if (listener != null) {
                    listener.invoke(heroBannerModel2);
                    break;
                }
                break;
        }
    }
}
