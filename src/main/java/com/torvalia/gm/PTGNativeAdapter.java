/*
 * Loads PtgAdSdk native ads for the mediation native loader and returns each one wrapped as a
 * mediation native ad. load requests a self-rendered or an express ad according to isNativeAd().
 * It wraps the result in PTGNativeAd or PTGExpressAd, attaches the eCPM when client bidding, and
 * reports a one-item list. The raw ad stays in tempNativeExpressAd for bid-result notices and
 * destruction.
 */
package com.torvalia.gm;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PTGNativeAdapter extends MediationCustomNativeLoader {

    public static final String TAG = "PTGNativeAdapterTAG";

    /**
     * Holds the last ad delivered by PtgAdSdk, the same object that is handed to the wrapper. It
     * stays null if no load has succeeded.
     */
    protected PtgNativeExpressAd tempNativeExpressAd;

    /**
     * True only when getBiddingType() returns 1. It decides whether the wrapper is given a bidding
     * price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * Unlike the banner and reward loaders, this one builds and sends the request on the calling
     * thread. Results arrive through the listener.
     */
    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        // isNativeAd() sets self-rendering on the PtgAdSdk slot here. It is read again in the
        // success callback to pick the wrapper type.
        final boolean selfRendering = isNativeAd();

        final String ptgSlotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        com.torvalia.adsdk.lib.model.AdSlot adSlot4Ptg = new com.torvalia.adsdk.lib.model.AdSlot.Builder()
                .setPtgSlotId(ptgSlotId)
                .setSelfRender(selfRendering)
                .setAdLoadType(PTGSdkUtils.buildAdLoadType(adSlot))
                .build();

        PTGLogUtils.d("ptg feed load:" + ptgSlotId);

        PtgAdSdk.get().loadNativeExpressAd(context, adSlot4Ptg, new PtgAdNative.NativeExpressAdListener() {

            @Override
            public void onError(AdError adError) {
                PTGLogUtils.d("onError:" + adError.getErrorCode());
                callLoadFail(adError.getErrorCode(), adError.getMessage());

            }

            @Override
            public void onNativeExpressAdLoad(PtgNativeExpressAd ad) {
                PTGLogUtils.d("onNativeExpressAdLoad");

                tempNativeExpressAd = ad;
                boolean isBidding = isClientBidding();
                boolean selfRender = isNativeAd();


                PTGLogUtils.d("onNativeExpressAdLoad, isClientBidding:" + isBidding + " selfRender:" + selfRender);

                // Exactly one wrapper is built. Self-rendered ads become PTGNativeAd, and all
                // others become PTGExpressAd, built with the load context. When client bidding,
                // the raw getEcpm() value is set as the bidding price without clamping. Any
                // exception in this block, including one thrown from callLoadSuccess, is caught
                // and only logged.
                try {
                    List<MediationCustomNativeAd> list = new ArrayList<MediationCustomNativeAd>();

                    /**
                     * 返回广告对象，加载成功
                     */
                    if (selfRender) {
                        MediationCustomNativeAd mediationCustomNativeAd = new PTGNativeAd(ad);

                        if (isBidding) {
                            PTGLogUtils.d("onNativeExpressAdLoad, ecpm:" + (double) ad.getEcpm());
                            mediationCustomNativeAd.setBiddingPrice(ad.getEcpm());
                        }

                        list.add(mediationCustomNativeAd);
                    } else {
                        MediationCustomNativeAd mediationCustomNativeAd = new PTGExpressAd(context, ad);

                        if (isBidding) {
                            PTGLogUtils.d("onNativeExpressAdLoad, ecpm:" + (double) ad.getEcpm());
                            mediationCustomNativeAd.setBiddingPrice(ad.getEcpm());
                        }

                        list.add(mediationCustomNativeAd);
                    }

                    PTGLogUtils.d("onNativeExpressAdLoad, callLoadSuccess: start " + Thread.currentThread().getName());
                    PTGLogUtils.d("onNativeExpressAdLoad, callLoadSuccess: list.size " + list.size());
                    callLoadSuccess(list);

                    PTGLogUtils.d("onNativeExpressAdLoad, callLoadSuccess: finish");

                } catch (Exception e) {
                    PTGLogUtils.d("onNativeExpressAdLoad, callLoadSuccess: err" + e.getMessage());
                }

            }
        });
    }


    /**
     * Destroys and clears the stored ad on the calling thread, after the base class has been
     * notified.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        PTGLogUtils.d("onDestroy");
        if (tempNativeExpressAd != null) {
            tempNativeExpressAd.destroy();
            tempNativeExpressAd = null;
        }

    }

    /**
     * The base class is notified first. The stored raw ad, or null if nothing has loaded, is then
     * passed with the outcome to PTGBiddingNotice.receiveBidResult.
     */
    @Override
    public void receiveBidResult(boolean win, double winPrice, int lossReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winPrice, lossReason, extra);

        PTGBiddingNotice.receiveBidResult(tempNativeExpressAd, win, winPrice, lossReason, extra);
    }
}
