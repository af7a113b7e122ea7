package com.elvazo.ltsdk.adapter.imp.common;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Request of one slot on a channel whose network SDK is not part of this app (LiteMob's own ads
 * come from the LT ad server, which the app has no address for): every request answers the
 * listener on the main thread with {@link BaseAdLoader#CODE_SDK_MISSING}. The splash and
 * interstitial dispatchers call load(), the others requestAd().
 */
public abstract class MissingSdkLoader<L> {
    /** The listener type's onFail(code, msg). */
    public interface Fail<L> {
        void onFail(L listener, int code, String msg);
    }

    private final AdSdkChannel channel;
    private final LTAdSlot slot;
    private final Fail<L> fail;
    public L listener;

    protected MissingSdkLoader(AdSdkChannel channel, LTAdSlot slot, Fail<L> fail) {
        this.channel = channel;
        this.slot = slot;
        this.fail = fail;
    }

    public void requestAd() {
        String message = channel.getName() + (channel == AdSdkChannel.LITEMOB ? " 无广告服务" : " 未集成");
        LogUtil.log("-----> request [ %s ] [ %s ] %s", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId(), message);
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) fail.onFail(listener, BaseAdLoader.CODE_SDK_MISSING, message);
        });
    }

    public void load() {
        requestAd();
    }
}
