/*
 * Interstitial load request that adds nothing to BaseAdLoader and supplies the loadParams
 * AdxAdLoaderManagerImpl reads.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt

class InterstitialAdRequest(loadParams: AdLoadParamsExt) : BaseAdLoader(loadParams)
