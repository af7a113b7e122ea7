package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.mediation.AdnBaseAdLoader

/**
 * Mediation ADX 聚合广告基类
 */
abstract class BaseAdxLoader(adConfig: AdCodeConfig) : AdnBaseAdLoader(adConfig)
