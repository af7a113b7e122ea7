/*
 * Declares one load entry point per ad format, each taking the extended load parameters and a
 * listener for that format. Every method has an empty default body, so an implementation overrides
 * only the formats it supports. Calls to the rest return without doing anything and never invoke
 * the listener.
 */
package com.elvazo.ltadsdk.api.internal

import com.elvazo.ltadsdk.api.internal.listener.SYInnerBannerAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerFeedExpressAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerInterstitialAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerNativeAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerRewardVideoAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerSplashAdLoaderListener

interface IAdxAdLoaderManager {

    fun loadNativeAd(params: AdLoadParamsExt, listener: SYInnerNativeAdLoaderListener) {
    }

    fun loadBannerAd(params: AdLoadParamsExt, listener: SYInnerBannerAdLoaderListener) {

    }

    fun loadFeedExpressAd(params: AdLoadParamsExt, listener: SYInnerFeedExpressAdLoaderListener) {

    }

    fun loadSplashAd(params: AdLoadParamsExt, listener: SYInnerSplashAdLoaderListener) {

    }

    fun loadInterstitialAd(params: AdLoadParamsExt, listener: SYInnerInterstitialAdLoaderListener) {

    }

    fun loadRewardVideoAd(params: AdLoadParamsExt, listener: SYInnerRewardVideoAdLoaderListener) {

    }

}
