/*
 * Builds one shared CustomReport per ad slot and sends copies of it for each ad stage.
 * applyPriceFilter must run first with both config beans present. It creates customReport and
 * fills the price fields, and while customReport is null every report method returns early or
 * skips its upload. Each report method copies the base report, stamps it with its own UUID, type
 * code and current time, and hands it to a reporter. Each reporter is created and started at most
 * once per tracker, so repeat calls send nothing more. reportClose and sendReport pass a boolean
 * result back through adnCallback.
 */
package com.elvazo.ltsdk.adapter.base;

import android.os.Build;

import com.elvazo.ltsdk.cache.log.AdLog;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.BidReporter;
import com.elvazo.ltsdk.core.report.ClickReporter;
import com.elvazo.ltsdk.core.report.ImpressionReporter;
import com.elvazo.ltsdk.core.report.RenderReporter;
import com.elvazo.ltsdk.core.report.RequestReporter;
import com.elvazo.ltsdk.core.report.adn.AdnCallback;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.DeviceIdProvider;
import com.elvazo.ltsdk.utils.PriceEncoder;
import com.elvazo.ltsdk.utils.ProfitPriceEncoder;

import java.util.UUID;

/**
 * 构建并发送广告各阶段的上报数据
 */
public final class AdReportTracker {
    public final LTAdSlot adSlot;
    public final Config.MediaSiteBean mediaSite;
    public final Config.MediaSiteBean.ConcatListBean concatList;
    /**
     * Each reporter stays null until its stage is first reported; a non-null value is what blocks
     * a second upload of that stage.
     */
    public BidReporter bidReporter;
    public RequestReporter requestReporter;
    public ImpressionReporter impressionReporter;
    public RenderReporter renderReporter;
    public ClickReporter clickReporter;
    /**
     * Five ids fixed at construction, one per report kind; reportClose uses baseReportId and
     * reportError reuses renderReportId.
     */
    public final String baseReportId;
    public final String requestReportId;
    public final String impressionReportId;
    public final String renderReportId;
    public final String clickReportId;
    public AdnCallback adnCallback;
    public CustomReport customReport;
    /**
     * Last result delivered by the BidReporter callback, replayed to adnCallback by later
     * sendReport calls.
     */
    public boolean clicked = false;
    public double bidPrice;

    public AdReportTracker(LTAdSlot adSlot, Config.MediaSiteBean mediaSite, Config.MediaSiteBean.ConcatListBean concatList) {
        this.adSlot = adSlot;
        this.mediaSite = mediaSite;
        this.concatList = concatList;
        this.baseReportId = UUID.randomUUID().toString();
        this.requestReportId = UUID.randomUUID().toString();
        this.impressionReportId = UUID.randomUUID().toString();
        this.renderReportId = UUID.randomUUID().toString();
        this.clickReportId = UUID.randomUUID().toString();
    }

    /**
     * 记录价格并初始化上报数据，价格低于底价时返回 true
     */
    public final boolean applyPriceFilter(double e) {
        // Stored even when the config beans are null, so getProfitPrice still sees the latest bid.
        this.bidPrice = e;
        if (concatList != null && mediaSite != null) {
            // Built only on the first call; later calls keep these fields and only overwrite the
            // mp and op price fields below.
            if (this.customReport == null) {
                this.customReport = new CustomReport();
                customReport.setMs(adSlot.getBuilder().getAdId());
                customReport.setO(adSlot.getBuilder().getMediaNetworkAdId());
                // A failure here is logged and leaves the remaining device fields unset, but ms
                // and o are already filled and the price check still runs.
                try {
                    customReport.setOs("2");
                    customReport.setOsv(String.valueOf(Build.VERSION.RELEASE));
                    customReport.setPn(AppContextHolder.context.getPackageName());
                    customReport.setM5(DeviceIdProvider.getDeviceId());
                    customReport.setSv("2.9.7");
                } catch (Exception ex) {
                    ExceptionLogger.log(ex);
                }
            }
            // The floor price is scaled by 100 before it is compared with the bid; e.g. getPrice
            // 1.5 gives p 150, so a bid of 120 is filtered when isCpm is 1.
            float p = mediaSite.getPrice() * 100;
            if (mediaSite.getIsCpm() == 1) {
                if (bidPrice < p) {
                    AdLog.log("filter id = %s, p = %s, e = %s", adSlot.getBuilder().getAdId(), p, bidPrice);
                    // Returns before mp and op are written, so a filtered bid leaves the earlier
                    // price fields in customReport unchanged.
                    return true;
                }
                // The bid is truncated to int before encoding; e.g. 150.9 is encoded from "150".
                customReport.setMp(PriceEncoder.encode(String.valueOf((int) bidPrice)));
                customReport.setOp(ProfitPriceEncoder.encode(String.valueOf((int) bidPrice)));
            } else {
                // Non-CPM sites are never filtered; mp gets the bid scaled by profitMultiply, e.g.
                // 0.8 × 200 gives "160", while op keeps the raw bid.
                float profitMultiply = concatList.getProfitMultiply();
                customReport.setMp(PriceEncoder.encode(String.valueOf((int) (profitMultiply * bidPrice))));
                customReport.setOp(ProfitPriceEncoder.encode(String.valueOf((int) bidPrice)));
            }
        }
        return false;
    }

    public final void reportClose() {
        // Only non-LITEMOB channels with a built report upload; otherwise the callback gets false
        // at once.
        if (concatList != null && concatList.getChannel() != AdSdkChannel.LITEMOB && customReport != null) {
            CustomReport copy = customReport.copy();
            copy.setId(baseReportId);
            copy.setT("7");
            // tr carries milliseconds and ts whole seconds, each from its own clock read.
            copy.setTr(String.valueOf(System.currentTimeMillis()));
            copy.setTs(String.valueOf(System.currentTimeMillis() / 1000));
            sendReport(copy);
            return;
        }
        if (adnCallback != null) adnCallback.onResult(false);
    }

    public final void reportRender() {
        // Skips LITEMOB channels and trackers whose base report was never built.
        if (concatList == null || concatList.getChannel() == AdSdkChannel.LITEMOB || customReport == null) {
            return;
        }
        CustomReport copy = customReport.copy();
        copy.setId(renderReportId);
        copy.setT("3");
        copy.setTr(String.valueOf(System.currentTimeMillis()));
        copy.setTs(String.valueOf(System.currentTimeMillis() / 1000));
        // The copy is built on every call, but only the first call starts an upload.
        if (renderReporter == null) {
            renderReporter = new RenderReporter(copy);
            renderReporter.start();
        }
    }

    public final void reportImpression() {
        if (concatList == null || concatList.getChannel() == AdSdkChannel.LITEMOB || customReport == null) {
            return;
        }
        CustomReport copy = customReport.copy();
        copy.setId(impressionReportId);
        copy.setT("2");
        copy.setTr(String.valueOf(System.currentTimeMillis()));
        copy.setTs(String.valueOf(System.currentTimeMillis() / 1000));
        if (impressionReporter == null) {
            impressionReporter = new ImpressionReporter(copy);
            impressionReporter.start();
        }
    }

    public final void reportRequest() {
        if (concatList == null || concatList.getChannel() == AdSdkChannel.LITEMOB || customReport == null) {
            return;
        }
        CustomReport copy = customReport.copy();
        copy.setId(requestReportId);
        copy.setT("6");
        copy.setTr(String.valueOf(System.currentTimeMillis()));
        copy.setTs(String.valueOf(System.currentTimeMillis() / 1000));
        if (requestReporter == null) {
            requestReporter = new RequestReporter(copy);
            requestReporter.start();
        }
    }

    /**
     * 获取当前折算价格
     */
    public final double getProfitPrice() {
        try {
            // -1 means there is no channel config, or reading it threw.
            if (concatList == null) return -1;
            if (concatList.getChannel() == AdSdkChannel.LITEMOB) return bidPrice;
            float profitMultiply = concatList.getProfitMultiply();
            // A zero multiplier counts as unset and the raw bid is returned; otherwise e.g. 0.8 ×
            // 200 returns 160.
            if (profitMultiply == 0) return bidPrice;
            return profitMultiply * bidPrice;
        } catch (Exception ignore) {
            return -1;
        }
    }

    public final void reportError(int code, String message) {
        if (concatList == null || concatList.getChannel() == AdSdkChannel.LITEMOB || customReport == null) {
            return;
        }
        CustomReport copy = customReport.copy();
        // Shares renderReportId and renderReporter with reportRender, so whichever of the two runs
        // first is the only one sent.
        copy.setId(renderReportId);
        copy.setT("302");
        copy.setCode(String.valueOf(code));
        copy.setMessage(message);
        copy.setTr(String.valueOf(System.currentTimeMillis()));
        copy.setTs(String.valueOf(System.currentTimeMillis() / 1000));
        if (renderReporter == null) {
            renderReporter = new RenderReporter(copy);
            renderReporter.start();
        }
    }

    public final void reportClick(String mediationId) {
        // Unlike the other stage reports, LITEMOB channels are included here.
        if (concatList == null || customReport == null) return;
        CustomReport copy = this.customReport.copy();
        copy.setId(clickReportId);
        if (concatList.getChannel() == AdSdkChannel.LITEMOB) {
            // For LITEMOB the o field takes the caller's id in place of the media network ad id
            // set in applyPriceFilter.
            copy.setO(mediationId);
        }
        copy.setT("301");
        copy.setTr(String.valueOf(System.currentTimeMillis()));
        copy.setTs(String.valueOf(System.currentTimeMillis() / 1000));
        if (clickReporter == null) {
            clickReporter = new ClickReporter(copy);
            clickReporter.start();
        }
    }

    public final void sendReport(CustomReport customReport) {
        // Only the first call uploads; its callback stores the result in clicked before forwarding
        // it.
        if (bidReporter == null) {
            bidReporter = new BidReporter(customReport, clicked -> {
                AdReportTracker.this.clicked = clicked;
                if (adnCallback != null) adnCallback.onResult(clicked);
            });
            bidReporter.start();
        } else {
            // Later calls replay the stored result, which is still false until the first upload's
            // callback has run.
            if (adnCallback != null) adnCallback.onResult(clicked);
        }
    }

}
