package com.elvazo.ltsdk.adapter.imp.beiye;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdListener;
import com.elvazo.ltsdk.adapter.imp.common.MissingSdkLoader;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class AltBeiYeLoader extends MissingSdkLoader<RewardVideoAdListener> {
    public AltBeiYeLoader(PullFailReporter reporter, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(AdSdkChannel.BEIYE_SDK, slot, RewardVideoAdListener::onFail);
    }
}
