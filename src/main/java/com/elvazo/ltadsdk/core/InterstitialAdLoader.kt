/*
 * Builds an AdLoadParamsExt from the load params, this loader's ad code config and its request id,
 * then asks AdSdkManager to load an interstitial. InterstitialLoadListener relays the outcome to
 * the mediation callback.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt
import com.elvazo.ltadsdk.api.mediation.AdnAdLoaderCallback

class InterstitialAdLoader(adConfig: AdCodeConfig) : BaseInterstitialLoader(adConfig) {

    override fun loadAd(loadParams: SYAdLoadParams, callback: AdnAdLoaderCallback) {
        if (debuggable) Log.log("MediationAdx interstitial loadAd")
        val extParams = AdLoadParamsExt().apply {
            this.params = loadParams
            this.adConfig = adCodeConfig
            this.requestId = this@InterstitialAdLoader.requestId
        }
        AdSdkManager.getInstance().loadInterstitialAd(extParams, InterstitialLoadListener(callback))
    }
}
