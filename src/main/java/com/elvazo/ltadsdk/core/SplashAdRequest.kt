package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt

/**
 * Module-internal type that gives splash loads their own request class.
 */
internal class SplashAdRequest(loadParams: AdLoadParamsExt) : BaseAdLoader(loadParams)
