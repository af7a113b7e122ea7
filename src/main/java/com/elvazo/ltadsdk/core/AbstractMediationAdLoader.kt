/*
 * Base for mediation ad loaders; hands the ad code config straight to AdnBaseAdLoader.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.mediation.AdnBaseAdLoader

abstract class AbstractMediationAdLoader(adConfig: AdCodeConfig)
    : AdnBaseAdLoader(adConfig) {
}
