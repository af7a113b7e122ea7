package com.elvazo.ltsdk.core.load.banner;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.PriceBounds;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * Banner 广告
 */
public interface LTBannerAd extends LTBaseAd, PriceBounds {

    void requestBiddingSuccess();

    void setLTAdEventListener(LTAdBannerEventListener listener);

    void showAd(ViewGroup container);

    void destroy();
}
