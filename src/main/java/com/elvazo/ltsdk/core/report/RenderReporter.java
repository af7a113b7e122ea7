package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;

/**
 * Sends one render report.
 */
public final class RenderReporter {
    private final CustomReport report;

    public RenderReporter(CustomReport report) {
        this.report = report;
    }

    public void start() {
        ReportSender.send("render", report, null);
    }

    /**
     * Render report of a self-rendered draw ad, sent through the ad's report tracker.
     */
    public static void report(LTAdSlot slot, Config.MediaSiteBean.ConcatListBean concat, DrawAd ad) {
        LogUtil.log("render [%s] %s", concat == null ? null : concat.getChannel(),
                slot == null ? null : slot.getBuilder().getMediaNetworkAdId());
        if (ad != null && ad.bidPrice != null) {
            ad.bidPrice.reportRender();
        }
    }
}
