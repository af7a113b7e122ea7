package com.elvazo.ltsdk.adapter.imp.feisuo;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.adapter.imp.common.MissingSdkLoader;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class FeiSuoLoader extends MissingSdkLoader<SplashAdListener> {
    public FeiSuoLoader(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(AdSdkChannel.FEISUO_SDK, slot, SplashAdListener::onFail);
    }
}
