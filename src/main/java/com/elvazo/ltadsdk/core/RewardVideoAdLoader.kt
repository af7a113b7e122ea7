/*
 * Reward video loader for the mediation layer. loadAd packs the caller's params, this loader's ad
 * code config and its request id into AdLoadParamsExt and hands them to AdSdkManager.
 * RewardVideoLoadListener turns the result back into callback calls.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt
import com.elvazo.ltadsdk.api.mediation.AdnAdLoaderCallback

class RewardVideoAdLoader(
    adConfig: AdCodeConfig
) : BaseRewardAdLoader(adConfig) {


    override fun loadAd(loadParams: SYAdLoadParams, callback: AdnAdLoaderCallback) {
        SYLog.log("MediationAdx reward loadAd")
        val paramsExt = AdLoadParamsExt()
        paramsExt.params = loadParams
        paramsExt.adConfig = adCodeConfig
        paramsExt.requestId = requestId
        AdSdkManager.instance.loadRewardVideoAd(
            paramsExt,
            RewardVideoLoadListener(callback)
        )
    }


}
