/*
 * Routes a load request for one ad slot to a single ad network. Each override builds that
 * network's loader, attaches a relay bound to this AdLoader and the slot, then starts the request,
 * so the network's result comes back through onLoaded or onFail carrying that slot. FeiSuo,
 * ShangTui, SigMob and TuiAAd make no request and report failure at once. No load method here
 * calls another, so which one runs is decided by the caller.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.adapter.imp.csj.CsjLoader;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeLoader;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiLoader;
import com.elvazo.ltsdk.adapter.imp.gain.GainLoader;
import com.elvazo.ltsdk.adapter.imp.litead.LiteAdLoader;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuLoader;
import com.elvazo.ltsdk.adapter.imp.qingyun.QingYunLoader;
import com.elvazo.ltsdk.adapter.imp.taku.TakuLoader;
import com.elvazo.ltsdk.adapter.imp.blk.BLKLoader;
import com.elvazo.ltsdk.adapter.imp.ltmbzladapter.BannerAdapter;
import com.elvazo.ltsdk.adapter.imp.beiye.BeiYeLoader;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class AdLoader extends BaseAdLoader{

    /**
     * Hands context, slot, config and reporter to BaseAdLoader; the load methods read context and
     * reporter from there but work with the slot, config and concat entry passed to each call.
     */
    public AdLoader(Context context, LTAdSlot slot, ConfigModel config, PullFailReporter reporter) {
        super(context, slot, config, reporter);
    }

    @Override
    public void loadAba(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // BannerAdapter is built from the context, while most networks here take the shared
        // reporter; its result hook is the tracker field, not listener.
        BannerAdapter bannerAdapter = new BannerAdapter(context, slot, config, concat);
        bannerAdapter.tracker = new BannerRelay1(this, slot); //这里对请求成功和失败回调的处理
        // The relay is set before requestAd, so any callback raised by the request already has a
        // target that carries this slot back to the loader.
        bannerAdapter.requestAd();
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        FanWeiLoader fanWeiLoader = new FanWeiLoader(reporter, slot, config, concat);
        // A new loader and relay are made on every call, so concurrent loads for different slots
        // keep separate callback objects.
        fanWeiLoader.listener = new BannerRelay7(this, slot);

        fanWeiLoader.requestAd();
    }

    @Override
    public void loadAdGain(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        GainLoader bannerLoader = new GainLoader(reporter, slot, config, concat);
        // Gain uses its own relay type, BannerRelay5, built with this loader and the slot like
        // every other relay here.
        bannerLoader.listener = new BannerRelay5(this, slot);

        bannerLoader.requestAd();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        MeiShuLoader bannerLoader = new MeiShuLoader(reporter, slot, config, concat);
        bannerLoader.listener = new BannerRelay6(this, slot);

        bannerLoader.requestAd();
    }

    @Override
    public void loadBLK(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        BLKLoader bannerLoader = new BLKLoader(reporter, slot, config, concat);
        // BLK results go through BannerAdForwarderTwo, which passes onLoaded and onFail straight
        // to this loader with the slot.
        bannerLoader.listener = new BannerAdForwarderTwo(this, slot);

        bannerLoader.requestAd();
    }

    @Override
    public void loadBeiYe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        BeiYeLoader bannerLoader = new BeiYeLoader(reporter, slot, config, concat);
        bannerLoader.listener = new BannerRelay2(this, slot);

        bannerLoader.requestAd();
    }

    @Override
    public void loadCsj(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // CsjLoader, like BannerAdapter, takes the context instead of the reporter and reports
        // through tracker; BannerAdForwarderThree forwards both outcomes unchanged with the slot.
        CsjLoader csjLoader = new CsjLoader(context, slot, config, concat);
        csjLoader.tracker = new BannerAdForwarderThree(this, slot);

        csjLoader.requestAd();
    }

    @Override
    public void loadFangGe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        FangGeLoader bannerLoader = new FangGeLoader(reporter, slot, config, concat);
        bannerLoader.listener = new BannerRelay4(this, slot);

        bannerLoader.requestAd();
    }

    @Override
    public void loadFeiSuo(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // FeiSuo has no loader in this class: the failure is raised synchronously with code 0, so
        // the caller sees onFail before this method returns.
        onFail(slot,0,"not fill");
    }

    @Override
    public void loadLiteAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        LiteAdLoader liteAdLoader = new LiteAdLoader(reporter, slot, config, concat);
        liteAdLoader.listener = new BannerRelay3(this, slot);

        liteAdLoader.requestAd();
    }

    @Override
    public void loadQingYun(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        QingYunLoader qingYunLoader = new QingYunLoader(reporter, slot, config, concat);
        // BannerAdForwarderOne forwards the QingYun result to onLoaded or onFail, adding the slot.
        qingYunLoader.listener = new BannerAdForwarderOne(this, slot);

        qingYunLoader.requestAd();
    }

    @Override
    public void loadShangTui(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // Same immediate failure as loadFeiSuo with code 0; no request is made and config and
        // concat are not read.
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadSigMob(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // SigMob also fails at once, with the same code and message as ShangTui.
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadTaku(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        TakuLoader takuLoader = new TakuLoader(reporter, slot, config, concat);
        // Taku reports through BannerRelay8, set before the request like the other relays.
        takuLoader.listener = new BannerRelay8(this, slot);

        takuLoader.requestAd();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        // TuiAAd fails at once with code 0; the message string reaches onFail exactly as written.
        onFail(slot, 0, "[code= , ta]无填充");
    }
}
