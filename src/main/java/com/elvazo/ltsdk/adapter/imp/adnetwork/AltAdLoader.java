/*
 * Dispatches a load for one slot to one of fifteen networks, using RewardVideoAdapter and the Alt
 * network loaders where AdLoader uses its banner classes. Every override issues a real request:
 * build the network loader, attach a RewardVideoRelay bound to this loader and the slot, then call
 * requestAd. Unlike AdLoader, no network fails immediately here, and every loader reports through
 * its listener field. Each call creates fresh loader and relay objects, so nothing is shared
 * between requests in this class.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.adapter.imp.csj.AltCsjLoader;
import com.elvazo.ltsdk.adapter.imp.fangge.AltFangGeLoader;
import com.elvazo.ltsdk.adapter.imp.fanwei.AltFanWeiLoader;
import com.elvazo.ltsdk.adapter.imp.gain.AltGainLoader;
import com.elvazo.ltsdk.adapter.imp.litead.AltLiteAdLoader;
import com.elvazo.ltsdk.adapter.imp.meishu.AltMeiShuLoader;
import com.elvazo.ltsdk.adapter.imp.qingyun.AltQingYunLoader;
import com.elvazo.ltsdk.adapter.imp.sigmob.AltSigMobLoader;
import com.elvazo.ltsdk.adapter.imp.tuia.AltTuiAALoader;
import com.elvazo.ltsdk.adapter.imp.taku.AltTakuLoader;
import com.elvazo.ltsdk.adapter.imp.blk.AltBLKLoader;
import com.elvazo.ltsdk.adapter.imp.feisuo.AltFeiSuoLoader;
import com.elvazo.ltsdk.adapter.imp.shangtui.AltShangTuiLoader;
import com.elvazo.ltsdk.adapter.imp.ltmbzladapter.RewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.beiye.AltBeiYeLoader;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class AltAdLoader extends BaseAdLoader{

    /**
     * Passes context, slot, config and reporter to BaseAdLoader; each load method still uses the
     * slot, config and concat entry it receives.
     */
    public AltAdLoader(Context context, LTAdSlot slot, ConfigModel config, PullFailReporter reporter) {
        super(context, slot, config, reporter);
    }

    @Override
    public void loadAba(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // The Alt network loaders take the shared reporter first; RewardVideoAdapter takes the
        // context, then the slot, the config and the concat entry passed into this method.
        RewardVideoAdapter rewardVideoAdapter = new RewardVideoAdapter(context, slot, config, concat);
        rewardVideoAdapter.listener = new RewardVideoRelay5(this, slot); //这里对请求成功和失败回调的处理
        // requestAd comes last so the listener is already in place when the request reports back.
        rewardVideoAdapter.requestAd();
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // FanWei gets RewardVideoRelay13, built with this loader and the slot of this call.
        AltFanWeiLoader altFanWeiLoader = new AltFanWeiLoader(reporter, slot, config, concat);
        altFanWeiLoader.listener = new RewardVideoRelay13(this, slot);

        altFanWeiLoader.requestAd();
    }

    @Override
    public void loadAdGain(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // Gain reports through RewardVideoRelay11; the loader takes the shared reporter before the
        // slot, config and concat entry.
        AltGainLoader altGainLoader = new AltGainLoader(reporter, slot, config, concat);
        altGainLoader.listener = new RewardVideoRelay11(this, slot);

        altGainLoader.requestAd();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // MeiShu uses RewardVideoRelay12, attached before the request starts.
        AltMeiShuLoader altMeiShuLoader = new AltMeiShuLoader(reporter, slot, config, concat);
        altMeiShuLoader.listener = new RewardVideoRelay12(this, slot);

        altMeiShuLoader.requestAd();
    }

    @Override
    public void loadBLK(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        AltBLKLoader altBLKLoader = new AltBLKLoader(reporter, slot, config, concat);
        // The BLK relay is set directly before requestAd, the same order every override keeps.
        altBLKLoader.listener = new RewardVideoRelay1(this, slot);
        altBLKLoader.requestAd();
    }

    @Override
    public void loadBeiYe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // BeiYe results come back through RewardVideoRelay6 with the slot of this call.
        AltBeiYeLoader altBeiYeLoader = new AltBeiYeLoader(reporter, slot, config, concat);
        altBeiYeLoader.listener = new RewardVideoRelay6(this, slot);
        altBeiYeLoader.requestAd();
    }

    @Override
    public void loadCsj(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // AltCsjLoader is the one network loader besides RewardVideoAdapter built from the context
        // rather than the reporter; it reports through listener, where AdLoader's CsjLoader uses
        // tracker.
        AltCsjLoader altCsjLoader = new AltCsjLoader(context, slot, config, concat);
        altCsjLoader.listener = new RewardVideoRelay4(this, slot);
        altCsjLoader.requestAd();
    }

    @Override
    public void loadFangGe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        AltFangGeLoader altFangGeLoader = new AltFangGeLoader(reporter, slot, config, concat);
        altFangGeLoader.listener = new RewardVideoRelay9(this, slot);

        altFangGeLoader.requestAd();
    }

    @Override
    public void loadFeiSuo(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // FeiSuo makes a real request here, whereas AdLoader.loadFeiSuo fails at once; failures
        // arrive through RewardVideoRelay2 instead of a direct onFail call.
        AltFeiSuoLoader altFeiSuoLoader = new AltFeiSuoLoader(reporter, slot, config, concat);
        altFeiSuoLoader.listener = new RewardVideoRelay2(this, slot);

        altFeiSuoLoader.requestAd();
    }
    
    @Override
    public void loadLiteAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        AltLiteAdLoader altLiteAdLoader = new AltLiteAdLoader(reporter, slot, config, concat);
        // LiteAd uses RewardVideoRelay7 as its listener.
        altLiteAdLoader.listener = new RewardVideoRelay7(this, slot);

        altLiteAdLoader.requestAd();
    }

    @Override
    public void loadQingYun(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        AltQingYunLoader altQingYunLoader = new AltQingYunLoader(reporter, slot, config, concat);
        // QingYun reports through RewardVideoRelay15, bound to this loader and slot.
        altQingYunLoader.listener = new RewardVideoRelay15(this, slot);

        altQingYunLoader.requestAd();
    }

    @Override
    public void loadShangTui(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // ShangTui issues a request here, unlike AdLoader.loadShangTui, which fails with code 0
        // without contacting any network.
        AltShangTuiLoader altShangTuiLoader = new AltShangTuiLoader(reporter, slot, config, concat);
        altShangTuiLoader.listener = new RewardVideoRelay3(this, slot);

        altShangTuiLoader.requestAd();
    }

    @Override
    public void loadSigMob(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // SigMob also requests an ad here instead of failing at once as in AdLoader.
        AltSigMobLoader altSigMobLoader = new AltSigMobLoader(reporter, slot, config, concat);
        altSigMobLoader.listener = new RewardVideoRelay10(this, slot);

        altSigMobLoader.requestAd();
    }

    @Override
    public void loadTaku(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        AltTakuLoader altTakuLoader = new AltTakuLoader(reporter, slot, config, concat);
        // Taku uses RewardVideoRelay14, set before requestAd.
        altTakuLoader.listener = new RewardVideoRelay14(this, slot);

        altTakuLoader.requestAd();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // TuiAA issues a request here as well; AdLoader.loadTuiAAd fails immediately instead.
        AltTuiAALoader altTuiAALoader = new AltTuiAALoader(reporter, slot, config, concat);
        altTuiAALoader.listener = new RewardVideoRelay8(this, slot);

        altTuiAALoader.requestAd();
    }
}
