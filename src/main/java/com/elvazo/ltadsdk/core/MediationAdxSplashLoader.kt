/*
 * Loads a splash ad through AdSdkManager for the mediation layer and reports back through the
 * generic loader callback. loadAd packs the request parameters together with this loader's config
 * and request id. The nested adapter turns the splash listener's success and failure into calls on
 * that callback.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYSplashAd
import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt
import com.elvazo.ltadsdk.api.internal.listener.SYInnerSplashAdLoaderListener
import com.elvazo.ltadsdk.api.mediation.AdnAdLoaderCallback

class MediationAdxSplashLoader(adConfig: AdCodeConfig) : AbstractMediationAdLoader(adConfig) {

    override fun loadAd(loadParams: SYAdLoadParams, callback: AdnAdLoaderCallback) {
        if (SYLog.enabled) SYLog.log("MediationAdx splash loadAd")

        val params = AdLoadParamsExt().apply {
            this.params = loadParams
            this.adConfig = this@MediationAdxSplashLoader.adCodeConfig
            this.requestId = this@MediationAdxSplashLoader.requestId
        }
        AdSdkManager.getInstance().loadSplashAd(params, SplashLoadCallbackAdapter(callback))

    }

    class SplashLoadCallbackAdapter(private val callback: AdnAdLoaderCallback)
        : SYInnerSplashAdLoaderListener {
        override fun onSplashLoadSuccess(ad: SYSplashAd) {
            try {
                // The single ad is wrapped in a one-element list. If the callback throws, it also
                // receives a failure with ERROR_REQUEST_UNKNOWN, so both calls can reach it.
                callback.onLoadSuccess(mutableListOf<ClientBiddingAd>(ad))
            } catch (throwable: Throwable) {
                SYLog.logException(throwable)
                callback.onLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
            }
        }

        override fun onSplashLoadFail(error: AdError) {
            // The error is passed through unchanged.
            callback.onLoadFail(error)
        }

    }
}
