package com.elvazo.ltsdk.adapter.imp.taku;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdListener;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Taku reward video request of one slot. The Taku network SDK (TAKU_SDK) is not part of this app,
 * so every request answers the listener with {@link BaseAdLoader#CODE_SDK_MISSING}.
 */
public final class AltTakuLoader {
    public final PullFailReporter reporter;
    public final LTAdSlot slot;
    public final ConfigModel config;
    public final Config.MediaSiteBean.ConcatListBean concat;
    public RewardVideoAdListener listener;

    public AltTakuLoader(PullFailReporter reporter, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        this.reporter = reporter;
        this.slot = slot;
        this.config = config;
        this.concat = concat;
    }

    public void requestAd() {
        String message = AdSdkChannel.TAKU_SDK.getName() + " 未集成";
        LogUtil.log("-----> request [ %s ] [ %s ] %s", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId(), message);
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onFail(BaseAdLoader.CODE_SDK_MISSING, message);
        });
    }
}
