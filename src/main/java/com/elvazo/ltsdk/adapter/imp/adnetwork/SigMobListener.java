/*
 * Forwards a SigMob splash ad result to SplashAdLoader together with the LTAdSlot that loadSigMob
 * bound in: success calls onLoadSuccess(slot, ad) and failure calls onLoadFail(slot, code, msg)
 * with unchanged code and message.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.splash.SplashAd2;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SigMobListener implements SplashAdListener {
    public final SplashAdLoader loader;
    public final LTAdSlot slot;

    public SigMobListener(SplashAdLoader loader, LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public void onAdLoaded(SplashAd2 ad) {
        loader.onLoadSuccess(slot, ad);
    }

    @Override
    public void onFail(int code, String msg) {
        loader.onLoadFail(slot, code, msg);
    }
}
