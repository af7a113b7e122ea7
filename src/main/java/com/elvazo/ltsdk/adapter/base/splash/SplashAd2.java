package com.elvazo.ltsdk.adapter.base.splash;

import android.content.Context;

import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Splash ad of the client-bidding networks; reports its load through
 * {@link SplashAdListener#onAdLoaded}.
 */
public abstract class SplashAd2 extends SplashAd {

    public SplashAd2(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        super(context, slot, configModel, concatList);
    }

    @Override
    protected void notifyLoaded() {
        if (listener != null) listener.onAdLoaded(this);
    }
}
