package com.elvazo.ltsdk.adapter.imp.csj;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.elvazo.ltsdk.adapter.base.banner.BaseBannerAd;
import com.elvazo.ltsdk.adapter.imp.pricing.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * CSJ banner request of one slot through the CSJ SDK (TTAdSdk, one express feed ad) with the
 * concat's ad id; load, show, click and close are relayed as the LTMBZL BannerAdapter relays them.
 */
public final class CsjLoader extends BaseBannerAd {
    public TTFeedAd bannerAd;

    public CsjLoader(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(context, slot, config, concat);
    }

    @Override
    public void requestAd() {
        super.requestAd();
        AdSlot slot = new AdSlot.Builder().setCodeId(adSlot.getBuilder().getMediaNetworkAdId()).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadFail(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    onLoadFail(0, "load success but ad is null");
                    return;
                }
                bannerAd = ads.get(0);
                handleBidResult(getEcpm(), "");
            }
        });
    }

    @Override
    public void showAdOnMainThread(ViewGroup viewGroup) {
        if (viewGroup == null || !isReady()) {
            notifyRenderFail(0, "viewGroup is null or banner ad is not ready");
            return;
        }
        Activity activity = viewGroup.getContext() instanceof Activity ? (Activity) viewGroup.getContext() : null;
        bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                notifyClosed();
            }

            @Override
            public void onCancel() {
            }
        });
        bannerAd.registerViewForInteraction(activity, viewGroup, Collections.singletonList(viewGroup),
                new ArrayList<>(), new ArrayList<>(), new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        bindClickListener();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        bindClickListener();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        onShown();
                    }
                }, null);
        bannerAd.setExpressRenderListener((view, width, height, isExpress) -> {
            ViewUtils.removeFromParent(view);
            viewGroup.addView(view);
        });
        bannerAd.render();
    }

    @Override
    public double getEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    @Override
    public boolean isReady() {
        return bannerAd != null && bannerAd.getMediationManager().isReady();
    }

    @Override
    public void destroy() {
        if (bannerAd != null) bannerAd.destroy();
    }
}
