package com.elvazo.ltsdk.adapter.imp.beiye;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdListener;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * BeiYe interstitial request of one slot. The BeiYe network SDK (BEIYE_SDK) is not part of this app,
 * so every request answers the listener with {@link BaseAdLoader#CODE_SDK_MISSING}.
 */
public final class BeiYeLoadTask {
    public final Context context;
    public final LTAdSlot slot;
    public final ConfigModel config;
    public final Config.MediaSiteBean.ConcatListBean concat;
    public InterstitialAdListener listener;

    public BeiYeLoadTask(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        this.context = context;
        this.slot = slot;
        this.config = config;
        this.concat = concat;
    }

    public void load() {
        String message = AdSdkChannel.BEIYE_SDK.getName() + " 未集成";
        LogUtil.log("-----> request [ %s ] [ %s ] %s", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId(), message);
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onFail(BaseAdLoader.CODE_SDK_MISSING, message);
        });
    }
}
