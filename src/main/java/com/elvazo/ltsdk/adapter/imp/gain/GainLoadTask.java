package com.elvazo.ltsdk.adapter.imp.gain;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdListener;
import com.elvazo.ltsdk.adapter.imp.common.MissingSdkLoader;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class GainLoadTask extends MissingSdkLoader<InterstitialAdListener> {
    public GainLoadTask(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(AdSdkChannel.ADGAIN_SDK, slot, InterstitialAdListener::onFail);
    }
}
