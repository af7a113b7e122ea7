/*
 * Starts a splash ad request on one ad network, with one override per network of a load hook
 * inherited from BaseAdLoader. Every override builds that network's loader from the inherited
 * context plus the slot, config model and concat-list entry it is given, attaches a listener bound
 * to this instance and that slot, and then calls load(). The result comes back only through that
 * listener: the SigMob, FanWei, MeiShu, Gain, QingYun and Taku listeners in this package turn a
 * loaded SplashAd2 into onLoadSuccess(slot, ad) and a failure into onLoadFail(slot, code, msg) on
 * this instance. Each result therefore arrives tagged with the slot it was requested for.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.adapter.imp.ltmbzladapter.SplashAdapter;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiLoader2;
import com.elvazo.ltsdk.adapter.imp.gain.GainLoader2;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuLoader2;
import com.elvazo.ltsdk.adapter.imp.blk.BlkLoader;
import com.elvazo.ltsdk.adapter.imp.beiye.BeiYeLoader2;
import com.elvazo.ltsdk.adapter.imp.csj.CsjLoader2;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeLoader2;
import com.elvazo.ltsdk.adapter.imp.feisuo.FeiSuoLoader;
import com.elvazo.ltsdk.adapter.imp.litead.LiteAdLoader2;
import com.elvazo.ltsdk.adapter.imp.qingyun.QingYunLoader2;
import com.elvazo.ltsdk.adapter.imp.shangtui.ShangTuiLoader;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobLoader;
import com.elvazo.ltsdk.adapter.imp.taku.TakuLoader2;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiAAdLoader;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SplashAdLoader extends BaseAdLoader {

    /**
     * All arguments go straight to BaseAdLoader. This class declares no fields of its own, and
     * every override reads the context it inherits.
     */
    public SplashAdLoader(Context context, LTAdSlot adSlot, ConfigModel configModel, PullFailReporter failReporter) {
        super(context, adSlot, configModel, failReporter);
    }

    @Override
    public void loadCsj(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        CsjLoader2 csjLoader = new CsjLoader2(context, adSlot, configModel, concatBean);
        // The listener is assigned before load() so that a callback raised from inside load()
        // already finds it in place. With the two lines swapped, an early result could have no
        // listener to receive it. Every other override keeps this same order.
        csjLoader.listener = new SplashAdForwarderFour(this, adSlot);
        csjLoader.load();
    }

    @Override
    public void loadLiteAd(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        LiteAdLoader2 litAdLoader2 = new LiteAdLoader2(context, adSlot, configModel, concatBean);
        litAdLoader2.listener = new SplashAdForwarderSeven(this, adSlot);
        litAdLoader2.load();
    }

    @Override
    public void loadBeiYe(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        BeiYeLoader2 beiYeLoader2 = new BeiYeLoader2(context, adSlot, configModel, concatBean);
        beiYeLoader2.listener = new SplashAdForwarderSix(this, adSlot);
        beiYeLoader2.load();
    }

    @Override
    public void loadTuiAAd(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        TuiAAdLoader tuiAAdLoader = new TuiAAdLoader(context, adSlot, configModel, concatBean);
        tuiAAdLoader.listener = new SplashAdForwarderEight(this, adSlot);
        tuiAAdLoader.load();
    }

    @Override
    public void loadFeiSuo(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        FeiSuoLoader feiSuoLoader = new FeiSuoLoader(context, adSlot, configModel, concatBean);
        feiSuoLoader.listener = new SplashAdForwarderTwo(this, adSlot);
        feiSuoLoader.load();
    }

    @Override
    public void loadAba(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        // The Aba hook uses SplashAdapter from the ltmbzladapter package rather than a
        // network-named loader, but it follows the same build, attach and load steps.
        SplashAdapter splashAdapter = new SplashAdapter(context, adSlot, configModel, concatBean);
        splashAdapter.listener = new SplashAdForwarderFive(this, adSlot);
        splashAdapter.load();
    }

    @Override
    public void loadSigMob(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        SigMobLoader sigmobLoader = new SigMobLoader(context, adSlot, configModel, concatBean);
        // The method's own adSlot parameter is what gets bound into the listener, so success or
        // failure is reported against the slot of this request.
        sigmobLoader.listener = new SigMobListener(this, adSlot);
        sigmobLoader.load();
    }

    @Override
    public void loadAdFanWei(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {

        FanWeiLoader2 fanWeiLoader = new FanWeiLoader2(context, adSlot, configModel, concatBean);
        fanWeiLoader.listener = new FanWeiListener(this, adSlot);
        fanWeiLoader.load();
    }

    @Override
    public void loadShangTui(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {

        ShangTuiLoader shangTuiLoader = new ShangTuiLoader(context, adSlot, configModel, concatBean);
        shangTuiLoader.listener = new SplashAdForwarderThree(this, adSlot);
        shangTuiLoader.load();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {

        MeiShuLoader2 meiShuLoader = new MeiShuLoader2(context, adSlot, configModel, concatBean);
        meiShuLoader.listener = new MeiShuListener(this, adSlot);
        meiShuLoader.load();
    }

    @Override
    public void loadAdGain(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {

        GainLoader2 gainLoader = new GainLoader2(context, adSlot, configModel, concatBean);
        gainLoader.listener = new GainListener(this, adSlot);
        gainLoader.load();
    }

    @Override
    public void loadQingYun(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        QingYunLoader2 qingYunLoader = new QingYunLoader2(context, adSlot, configModel, concatBean);
        qingYunLoader.listener = new QingYunListener(this, adSlot);
        qingYunLoader.load();
    }

    @Override
    public void loadTaku(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        TakuLoader2 takuLoader = new TakuLoader2(context, adSlot, configModel, concatBean);
        // A new TakuListener is made on every call, so two requests for different slots each keep
        // their own slot binding and never share one listener.
        takuLoader.listener = new TakuListener(this, adSlot);
        takuLoader.load();
    }

    @Override
    public void loadBLK(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        BlkLoader blkLoader = new BlkLoader(context, adSlot, configModel, concatBean);
        blkLoader.listener = new SplashAdForwarderOne(this, adSlot);
        blkLoader.load();
    }

    @Override
    public void loadFangGe(LTAdSlot adSlot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatBean) {
        FangGeLoader2 fangGeLoader = new FangGeLoader2(context, adSlot, configModel, concatBean);
        // FangGe results come back through SplashAdForwarderNine, which is built with this
        // instance and the same adSlot as the other overrides.
        fangGeLoader.listener = new SplashAdForwarderNine(this, adSlot);
        fangGeLoader.load();
    }
}
