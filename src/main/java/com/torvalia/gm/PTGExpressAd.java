package com.torvalia.gm;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.model.AdError;

/**
 * A PTG express feed ad as a mediation native ad: render asks PTG to draw its view and reports the
 * result; show, click and dismiss go to the mediation layer.
 */
public class PTGExpressAd extends MediationCustomNativeAd {
    protected PtgNativeExpressAd nativeExpressAd;
    private final Context context;

    public PTGExpressAd(Context context, PtgNativeExpressAd nativeExpressAd) {
        this.context = context;
        this.nativeExpressAd = nativeExpressAd;
        setExpressAd(true);
        setSource("ptg");
    }

    @Override
    public void render() {
        PTGLogUtils.d("express render");
        if (nativeExpressAd == null) {
            callRenderFail(null, 40000, "no ad");
            return;
        }
        nativeExpressAd.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                callAdClick();
            }

            @Override
            public void onAdShow() {
                callAdShow();
            }

            @Override
            public void onAdDismiss() {
                callDislikeSelected(0, "关闭");
            }

            @Override
            public void onRenderSuccess(View view) {
                // -1 x -2: match the parent's width, wrap the height.
                callRenderSuccess(-1, -2);
            }

            @Override
            public void onRenderFail(AdError adError) {
                callRenderFail(null, adError.getErrorCode(), adError.getMessage());
            }
        });
        nativeExpressAd.render();
    }

    @Override
    public View getExpressView() {
        return nativeExpressAd == null ? null : nativeExpressAd.getExpressAdView();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return nativeExpressAd != null && nativeExpressAd.isReady()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
    }
}
