package com.elvazo.ltsdk.adapter.imp.tuia;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.adapter.imp.common.MissingSdkLoader;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class TuiAAdLoader extends MissingSdkLoader<SplashAdListener> {
    public TuiAAdLoader(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(AdSdkChannel.TUIA_SDK, slot, SplashAdListener::onFail);
    }
}
