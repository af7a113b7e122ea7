/*
 * Starts an ad load for one network per call. Each override builds that network's load task from
 * the inherited context, the slot, the config model and one config entry. It then attaches a
 * callback object built around this loader and the slot, and calls load() on the task. No field of
 * this class is written during a load, so every call gets a fresh task and callback pair. Results
 * reach this loader only through the callback that holds it.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.ltmbzladapter.InterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.adapter.imp.beiye.BeiYeLoadTask;
import com.elvazo.ltsdk.adapter.imp.blk.BlkLoadTask;
import com.elvazo.ltsdk.adapter.imp.csj.CsjLoadTask;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeLoadTask;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiLoadTask;
import com.elvazo.ltsdk.adapter.imp.feisuo.FeiSuoLoadTask;
import com.elvazo.ltsdk.adapter.imp.gain.GainLoadTask;
import com.elvazo.ltsdk.adapter.imp.lite.LiteLoadTask;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuLoadTask;
import com.elvazo.ltsdk.adapter.imp.qingyun.QingYunLoadTask;
import com.elvazo.ltsdk.adapter.imp.shangtui.ShangTuiLoadTask;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobLoadTask;
import com.elvazo.ltsdk.adapter.imp.taku.TakuLoadTask;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiALoadTask;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class AdNetworkLoader extends BaseAdLoader {

    /**
     * Declares no fields of its own. The context, slot, config model and fail reporter all go to
     * BaseAdLoader, and the context read by every load method below comes from there.
     */
    public AdNetworkLoader(Context context, LTAdSlot slot, ConfigModel output, PullFailReporter reporter) {
        super(context, slot, output, reporter);
    }

    @Override
    public void loadCsj(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        // The slot and config entry used here are the ones passed to this call, not the
        // constructor's, and itemConfig travels with the whole config model.
        CsjLoadTask csjLoadTask = new CsjLoadTask(context, slot, output, itemConfig);
        // The listener is set before load() so that a result the task reports, even from inside
        // load(), finds a callback that already holds this loader and the slot.
        csjLoadTask.listener = new CsjAdLoader(this, slot);
        // Called last, and the task is not stored, so after this line the listener set above is
        // the only link back to this loader.
        csjLoadTask.load();
    }

    @Override
    public void loadShangTui(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        // Same order as loadCsj: build the task, assign the listener, then load. Keep this order
        // when adding a network.
        ShangTuiLoadTask shangTuiLoadTask = new ShangTuiLoadTask(context, slot, output, itemConfig);
        shangTuiLoadTask.listener = new ShangTuiAdLoader(this, slot);
        shangTuiLoadTask.load();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        TuiALoadTask tuiALoadTask = new TuiALoadTask(context, slot, output, itemConfig);
        // TuiAAdLoader gets this loader and the slot, the same pair every callback object in this
        // class receives.
        tuiALoadTask.listener = new TuiAAdLoader(this, slot);
        tuiALoadTask.load();
    }

    @Override
    public void loadFeiSuo(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        FeiSuoLoadTask feiSuoLoadTask = new FeiSuoLoadTask(context, slot, output, itemConfig);
        // The FeiSuoAdLoader callback is stored only in the task's listener field, so it lives
        // only as long as the task does.
        feiSuoLoadTask.listener = new FeiSuoAdLoader(this, slot);
        feiSuoLoadTask.load();
    }

    @Override
    public void loadFangGe(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        FangGeLoadTask fangGeLoadTask = new FangGeLoadTask(context, slot, output, itemConfig);
        fangGeLoadTask.listener = new FangGeAdLoader(this, slot);
        fangGeLoadTask.load();
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        FanWeiLoadTask fanWeiLoadTask = new FanWeiLoadTask(context, slot, output, itemConfig);
        // The callback type matches the task's network; pairing a task with another network's
        // loader would send its results through the wrong handler.
        fanWeiLoadTask.listener = new FanWeiAdLoader(this, slot);
        fanWeiLoadTask.load();
    }

    @Override
    public void loadLiteAd(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        LiteLoadTask liteLoadTask = new LiteLoadTask(context, slot, output, itemConfig);
        liteLoadTask.listener = new LiteAdLoader(this, slot);
        liteLoadTask.load();
    }

    @Override
    public void loadAdGain(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        GainLoadTask gainLoadTask = new GainLoadTask(context, slot, output, itemConfig);
        // As in every method here, the context passed to the task is the one given to BaseAdLoader
        // at construction, never a per-call value.
        gainLoadTask.listener = new GainAdLoader(this, slot);
        gainLoadTask.load();
    }

    @Override
    public void loadSigMob(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        SigMobLoadTask sigMobLoadTask = new SigMobLoadTask(context, slot, output, itemConfig);
        sigMobLoadTask.listener = new SigMobAdLoader(this, slot);
        sigMobLoadTask.load();
    }

    @Override
    public void loadQingYun(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        QingYunLoadTask qingYunLoadTask = new QingYunLoadTask(context, slot, output, itemConfig);
        qingYunLoadTask.listener = new QingYunAdLoader(this, slot);
        qingYunLoadTask.load();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        MeiShuLoadTask meiShuLoadTask = new MeiShuLoadTask(context, slot, output, itemConfig);
        meiShuLoadTask.listener = new MeiShuAdLoader(this, slot);
        meiShuLoadTask.load();
    }

    @Override
    public void loadTaku(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        // The task is built, wired and started in one method call, with nothing returned to the
        // caller.
        TakuLoadTask takuLoadTask = new TakuLoadTask(context, slot, output, itemConfig);
        takuLoadTask.listener = new TakuAdLoader(this, slot);
        takuLoadTask.load();
    }

    @Override
    public void loadAba(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        // This network is driven through InterstitialAdapter instead of a *LoadTask class, but
        // with the same steps: public listener field, then load().
        InterstitialAdapter interstitialAdapter = new InterstitialAdapter(context, slot, output, itemConfig);
        interstitialAdapter.listener = new AbaAdLoader(this, slot);
        interstitialAdapter.load();
    }

    @Override
    public void loadBeiYe(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        BeiYeLoadTask beiYeLoadTask = new BeiYeLoadTask(context, slot, output, itemConfig);
        // BeiYeAdLoader is created fresh here, so callbacks from separate loads never share state
        // through this object.
        beiYeLoadTask.listener = new BeiYeAdLoader(this, slot);
        beiYeLoadTask.load();
    }

    @Override
    public void loadBLK(LTAdSlot slot, ConfigModel output, Config.MediaSiteBean.ConcatListBean itemConfig) {
        BlkLoadTask blkLoadTask = new BlkLoadTask(context, slot, output, itemConfig);
        // Assigned before load() below, as in every method in this class.
        blkLoadTask.listener = new BlkAdLoader(this, slot);
        blkLoadTask.load();
    }
}
