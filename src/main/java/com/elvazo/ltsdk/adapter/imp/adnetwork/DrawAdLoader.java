package com.elvazo.ltsdk.adapter.imp.adnetwork;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.adapter.imp.ltmbzladapter.DrawAdAdapter;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Draw loader. Only the Aba network serves draw ads here; every other channel fails at once
 * with code 0, as AdLoader does for the banner channels it does not request.
 */
public final class DrawAdLoader extends BaseAdLoader {

    public DrawAdLoader(Context context, LTAdSlot slot, ConfigModel config, PullFailReporter reporter) {
        super(context, slot, config, reporter);
    }

    @Override
    public void loadAba(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        DrawAdAdapter drawAdAdapter = new DrawAdAdapter(context, slot, config, concat);
        drawAdAdapter.listener = new DrawForwarder1(this, slot);
        drawAdAdapter.load();
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadAdGain(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadBLK(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadBeiYe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadCsj(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadFangGe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadFeiSuo(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadLiteAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadQingYun(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadShangTui(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadSigMob(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadTaku(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        onFail(slot, 0, "无填充");
    }
}
