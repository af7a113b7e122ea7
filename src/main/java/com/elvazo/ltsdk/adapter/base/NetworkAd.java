package com.elvazo.ltsdk.adapter.base;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.common.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.http.NetworkSettings;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;

/**
 * Base of a network's splash, reward video and draw ad: the reports of one request, and the
 * prices of a network that gives none.
 */
public abstract class NetworkAd implements BiddingAdapter {
    public final Context context;
    public final LTAdSlot slot;
    public final Config.MediaSiteBean.ConcatListBean concatList;
    /** Report tracker of this request; its profit price is the bid. */
    public AdReportTracker bidPrice;

    public NetworkAd(Context context, LTAdSlot slot, Config.MediaSiteBean.ConcatListBean concatList) {
        this.context = context;
        this.slot = slot;
        this.concatList = concatList;
    }

    /** Starts the reports of this request; networks then make their own request. */
    protected final void startReports(ConfigModel config) {
        if (bidPrice == null) {
            bidPrice = new AdReportTracker(slot, config == null ? null : config.getMediaSiteBean(), concatList);
        }
        bidPrice.applyPriceFilter(reportRequest());
        bidPrice.reportImpression();
        LogUtil.log("-----> request [ %s ] [ %s ] start", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId());
    }

    /** The network loaded an ad bidding this price; true when a bid under the media floor failed the load. */
    protected final boolean failsFloor(double price) {
        boolean filtered = false;
        if (bidPrice != null) {
            filtered = bidPrice.applyPriceFilter(price);
            bidPrice.reportRender();
        }
        if (filtered) notifyFail(NetworkSettings.instance.getCode(), NetworkSettings.instance.getMessage());
        return filtered;
    }

    /** Tells the load listener, on the main thread, that the load failed. */
    protected abstract void notifyFail(int code, String message);

    /** The network's price, used for the media report. */
    public double getProfitPrice() {
        return getEcpm();
    }

    public double reportClose() {
        return PriceDefaults.defaultPrice();
    }

    public double reportRender() {
        return PriceDefaults.defaultPrice();
    }

    public double reportImpression() {
        return PriceDefaults.defaultPrice();
    }

    /** Price the request report starts from. */
    public double reportRequest() {
        return PriceDefaults.defaultPrice();
    }

    public abstract void destroy();
}
