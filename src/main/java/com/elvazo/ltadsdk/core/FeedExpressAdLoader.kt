/*
 * Adapts the mediation loader interface to the SDK's feed express loading. It wraps the load
 * params, this loader's ad code config and its request id into an AdLoadParamsExt, and
 * FeedExpressLoadListener relays the result to the mediation callback.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt
import com.elvazo.ltadsdk.api.mediation.AdnAdLoaderCallback

class FeedExpressAdLoader(adConfig: AdCodeConfig) : BaseAdxLoader(adConfig) {

    override fun loadAd(loadParams: SYAdLoadParams, callback: AdnAdLoaderCallback) {
        if (debuggable) Log.log("MediationAdx feedexpress loadAd")
        val extParams = AdLoadParamsExt().apply {
            this.params = loadParams
            this.adConfig = adCodeConfig
            this.requestId = this@FeedExpressAdLoader.requestId
        }
        AdSdkManager.getInstance().loadFeedExpressAd(extParams, FeedExpressLoadListener(callback))
    }
}
