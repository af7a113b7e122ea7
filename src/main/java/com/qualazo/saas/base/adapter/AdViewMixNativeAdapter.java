/*
 * Bridges a MixNativeAPI handler to the base adapter framework. The constructor registers the
 * adapter as the handler's load listener, handle starts loading, and the handler calls back
 * onNativeAdLoaded or onAdFailed. A loaded ad is stored, and when it is a BaseNativeAd its report
 * events are forwarded to this adapter. Bidding results, validity and material data go to the
 * loaded ad when it implements the matching interface. showAd passes the stored ad to the consumer
 * set by setLoadListener, or reports a failure when nothing has loaded.
 */
package com.qualazo.saas.base.adapter;

import android.app.Activity;

import com.qualazo.saas.api.mixNative.NativeAd;
import com.qualazo.saas.api.mixNative.NativeLoadListener;
import com.qualazo.saas.base.adapter.base.BaseAdAdapter;
import com.qualazo.saas.base.adapter.base.ReportEventListener;
import com.qualazo.saas.base.bidding.BiddingResult;
import com.qualazo.saas.base.bidding.C2SBiddingECPM;
import com.qualazo.saas.base.innterNative.BaseNativeAd;
import com.qualazo.saas.base.interfaces.AdMaterial;
import com.qualazo.saas.base.interfaces.AdValid;
import com.qualazo.saas.common.util.CommConstant;
import com.qualazo.saas.common.util.feature.Consumer;
import com.qualazo.saas.common.util.feature.Optional;
import com.qualazo.saas.config.exception.BbtError;

public class AdViewMixNativeAdapter extends BaseAdAdapter<NativeLoadListener> implements NativeLoadListener, BiddingResult, AdValid, AdMaterial {
    private final String TAG = CommConstant.getObjTag(this);
    /**
     * Must be non-null, because the constructor calls setLoadListener on it.
     */
    private final MixNativeAPI mHandler;
    /**
     * Gets the ad on showAd and is cleared in destroy.
     */
    private Consumer<NativeAd> mLoadListener;
    private NativeAd mNativeAd;
    private String key;
    /**
     * In this class it is only used to report failures.
     */
    private NativeLoadListener mListener;

    public AdViewMixNativeAdapter(MixNativeAPI handler) {
        mHandler = handler;
        handler.setLoadListener(this);
    }

    @Override
    public void biddingResult(boolean success, int winEcpm, int rule, int cur) {
        // The loaded ad takes precedence; before loading, the result goes to the handler if it
        // implements BiddingResult, and otherwise it is dropped.
        BiddingResult result = null;
        if (mNativeAd != null && mNativeAd instanceof BiddingResult) {
            result = (BiddingResult) mNativeAd;
        } else if (mHandler != null && mHandler instanceof BiddingResult) {
            result = (BiddingResult) mHandler;
        }
        if (result != null) {
            result.biddingResult(success, winEcpm, rule, cur);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The ad is destroyed only after it has loaded; the handler always is.
        if (mNativeAd != null) {
            // With the consumer cleared first, a later showAd delivers nothing, even though
            // mNativeAd still refers to the destroyed ad.
            mLoadListener = null;
            mNativeAd.destroy();
        }
        mHandler.destroy();
    }

    @Override
    public AdMaterialData getAdMaterialData() {
        AdMaterialData result = null;
        if (mNativeAd != null && mNativeAd instanceof AdMaterial) {
            result = ((AdMaterial) mNativeAd).getAdMaterialData();
        }
        return result;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    protected void handle(Activity activity) {
        mHandler.load(activity);
    }

    @Override
    public boolean isValid() {
        // True only when an ad has loaded and either does not implement AdValid or reports itself
        // valid.
        boolean result = false;
        if (mNativeAd != null) {
            if (mNativeAd instanceof AdValid) {
                result = ((AdValid) mNativeAd).isValid();
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onAdFailed(BbtError e) {
        // The isDone flag lets a failure reach mListener at most once; handler here is the
        // inherited field, not mHandler.
        if (mListener != null && !isDone) {
            handler.removeCallbacksAndMessages(null);
            isDone = true;
            mListener.onAdFailed(e);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A supplier is bound rather than a computed value, with the ECPM derived from this ad and
        // the handler.
        bindC2SBidECPM(() -> C2SBiddingECPM.getC2SBiddingECPM(nativeAd, mHandler));
        mNativeAd = nativeAd;
        if (nativeAd instanceof BaseNativeAd) {
            BaseNativeAd baseNativeAd = (BaseNativeAd) nativeAd;
            baseNativeAd.setReportEventListener(new ReportEventListener() {
                @Override
                public void onClickedEvent() {
                    AdViewMixNativeAdapter.this.onClickedEvent();
                }

                @Override
                public void onLoadedEvent() {
                    AdViewMixNativeAdapter.this.onLoadedEvent();
                }

                @Override
                public void onShowEvent() {
                    AdViewMixNativeAdapter.this.onShowEvent();
                }

                @Override
                public void reportRequestShow() {
                    AdViewMixNativeAdapter.this.reportRequestShow();
                }
            });
            // The ad gets its ECPM from this adapter's ad source when it asks for it.
            baseNativeAd.setEcpmMapper(() -> getAdSource().getECPM());
        }
        // Runs for every loaded ad, BaseNativeAd or not.
        onLoadedEvent();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public AdViewMixNativeAdapter setLoadListener(Consumer<NativeAd> listener) {
        mLoadListener = listener;
        return this;
    }

    public AdViewMixNativeAdapter setMixListener(NativeLoadListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void showAd() {
        super.showAd();
        mHandler.clearCache();
        // With no loaded ad, error 20407 goes through onAdFailed, so the same isDone and mListener
        // checks apply.
        Optional.ofNullable(mNativeAd).ifPresentOrElse(nativeAd -> {
            Optional.ofNullable(mLoadListener).ifPresent(listener -> listener.accept(nativeAd));
        }, () -> onAdFailed(BbtError.create(20407, "showAd but mNativeAd is null")));
    }
}
