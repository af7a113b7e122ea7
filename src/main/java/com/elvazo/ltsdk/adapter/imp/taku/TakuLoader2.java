package com.elvazo.ltsdk.adapter.imp.taku;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.adapter.imp.common.MissingSdkLoader;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class TakuLoader2 extends MissingSdkLoader<SplashAdListener> {
    public TakuLoader2(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(AdSdkChannel.TAKU_SDK, slot, SplashAdListener::onFail);
    }
}
