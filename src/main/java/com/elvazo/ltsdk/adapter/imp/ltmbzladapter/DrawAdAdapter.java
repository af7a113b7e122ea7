/*
 * Adapts one ad network's draw/feed ads to the DrawAd base, in either template or self-rendered
 * form. loadDrawAd reads the media-site config to choose which kind to request, and hands the
 * network a load listener that holds this adapter. All later state rests on which of expressAd and
 * feedAd is set. expressAd wins in every check that looks at both, and with neither set the
 * adapter reports not ready, destroyed and an eCPM of 0. Showing a template ad renders it through
 * its own render listener into the container, while a feed ad needs setExpressViewHolder to be
 * called first to supply the layout.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.adapter.imp.common.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.RenderReporter;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.core.zl.adsdk.AdSdk;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLFeed;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLNativeExpress;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

import java.util.ArrayList;

/**
 * 信息流广告（模板与自渲染）
 */
public final class DrawAdAdapter extends DrawAd {

    /**
     * Template ad; when non-null it takes precedence over feedAd in every method that checks both.
     */
    public LTMBZLNativeExpress expressAd;

    public LTMBZLFeed feedAd;

    /**
     * Wrapper around feedAd, built lazily by getDrawAdDataSource and cached until destroy clears
     * it.
     */
    public FeedDataSource dataSource;

    /**
     * Caller-supplied layout for the self-rendered path; showAdOnMainThread reports an error if it
     * or its root view is missing.
     */
    public DrawAdCustomHolder expressViewHolder;

    public DrawAdAdapter(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        super(context, slot, configModel, concatList);
    }

    @Override
    public final double getProfitPrice() {
        // The result is the larger of the loaded ad's own eCPM and getEcpm(), which may carry a
        // bid price. Example: ad eCPM 5 and bid profit price 8 give 8; with bid price -1, getEcpm
        // falls back to 5, so the result is 5.
        double current;
        if (expressAd != null) {
            current = expressAd.getEcpm();
        } else if (feedAd == null) {
            current = 0;
        } else {
            current = feedAd.getEcpm();
        }
        return Math.max(current, getEcpm());
    }

    @Override
    public final double reportClose() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final double reportRender() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final double reportImpression() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final void destroy() {
        // Both ad objects are destroyed and nulled, so afterwards isReady returns false and
        // isDestroy returns true.
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        if (this.feedAd != null) {
            this.feedAd.destroy();
            this.feedAd = null;
        }
        dataSource = null;
    }

    @Override
    public final double reportRequest() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final DrawAdDataSource getDrawAdDataSource() {
        // Template ads supply their own views, so there is no data source for them; null is also
        // returned when nothing is loaded.
        if (this.expressAd != null) {
            return null;
        } else if (feedAd == null) {
            return null;
        }
        // Caching means repeated calls return the same FeedDataSource for the current feedAd.
        if (dataSource == null) {
            dataSource = new FeedDataSource(feedAd);
        }
        return dataSource;
    }

    @Override
    public final double getEcpm() {
        double current;
        // With no ad loaded the result is 0, even when a bid price is present.
        if (this.expressAd == null && this.feedAd == null) {
            return 0;
        } else if (bidPrice != null && bidPrice.getProfitPrice() != -1) {
            return bidPrice.getProfitPrice();
        } else if (this.expressAd != null) {
            current = expressAd.getEcpm();
        } else if (this.feedAd != null) {
            current = feedAd.getEcpm();
        } else {
            current = 0;
        }
        return current;
    }

    @Override
    public final boolean isDestroy() {
        // True when nothing is loaded or the loaded ad is no longer valid, the exact inverse of
        // isReady.
        if (this.expressAd != null) {
            return !expressAd.isValid();
        } else if (this.feedAd != null) {
            return !feedAd.isValid();
        }
        return true;
    }

    @Override
    public final boolean isExpress() {
        return this.expressAd != null;
    }

    @Override
    public final boolean isReady() {
        if (this.expressAd != null) {
            return expressAd.isValid();
        } else if (this.feedAd != null) {
            return feedAd.isValid();
        }
        return false;
    }

    @Override
    public final void loadDrawAd() {
        super.loadDrawAd();
        // Validation runs after the base call; each failure reports code 0 and stops before any
        // network request.
        if (slot == null || slot.getBuilder() == null || slot.getBuilder().getMediaNetworkAdId() == null) {
            reportLoadError(0, "slot or mediaId is null");
            return;
        }
        if (mediaSite.getMediaSiteBean() == null) {
            reportLoadError(0,"not media site bean");
            return;
        }
        LTMBZLAdNative ltmbzlAdNative = AdSdk.getAdManager().createAdNative(context);
        // The media-site flag chooses template or feed loading; both request a single ad for the
        // slot's network ad id.
        if (mediaSite.getMediaSiteBean().isExpress()) {
            final AdCode adid = new AdCode.Builder()
                    .setCodeId(slot.getBuilder().getMediaNetworkAdId())
                    .setAdCount(1)
                    .build();
            ltmbzlAdNative.loadNativeExpressAd(adid, new NativeExpressLoadListener(this));
        } else {
            final AdCode adid = new AdCode.Builder()
                    .setCodeId(slot.getBuilder().getMediaNetworkAdId())
                    .setAdCount(1)
                    .build();
            ltmbzlAdNative.loadFeedAd(adid, new FeedLoadListener(this));
        }
    }

    @Override
    public final void setExpressViewHolder(DrawAdCustomHolder customHolder) {
        this.expressViewHolder = customHolder;
    }

    @Override
    public void showAdOnMainThread(ViewGroup viewGroup) {
        if (viewGroup == null) {
            reportError(0, "viewGroup is null");
            return;
        }
        if (expressAd != null) {
            if (expressAd.isValid()) {
                // Listeners are attached before render so the render result and clicks reach this
                // adapter; the render listener also gets the container to place the rendered view
                // in.
                expressAd.setRenderListener(new ExpressRenderListener(this, viewGroup));
                expressAd.setAdInteractionListener(new NativeExpressInteractionListener(this));
                //渲染广告
                expressAd.render();
            } else {
                reportError(0, "express ad is null or invalid");
            }
        } else if (feedAd != null) {
            if (feedAd.isValid()) {
                // The holder's root is the only view registered for interaction, so the whole
                // layout acts as the click area.
                if (expressViewHolder != null && expressViewHolder.getRootView() != null) {
                    ViewGroup root = expressViewHolder.getRootView();
                    ArrayList<View> views = new ArrayList<>();
                    views.add(root);
                    feedAd.setAdInteractionListener(new FeedInteractionListener(this));
                    feedAd.registerViewForInteraction(root, views);
                    viewGroup.addView(root);
                    expressViewHolder.showAd();
                    //上报render
                    RenderReporter.report(slot, concatList, this);
                    // The close view is optional; without it no close click is wired.
                    if (expressViewHolder.getCloseView() != null) {
                        expressViewHolder.getCloseView().setOnClickListener(new CloseClickListener(this));
                    }
                } else {
                    reportError(0, "自渲染需要 setExpressViewHolder 提供布局");
                }
            } else {
                reportError(0, "feed ad is null or invalid");
            }
        } else {
            reportError(0, "ad data is null");
        }
    }

    /**
     * Client bidding is declared, but the bidding result and token callbacks below do nothing.
     */
    @Override
    public final boolean isClientBidding() {
        return true;
    }

    @Override
    public final void reportBiddingLoss(double price, String reason) {
    }

    @Override
    public final void setBidToken(String token) {

    }

    @Override
    public final void reportBiddingSuccess(double myPrice, double win) {

    }
}
