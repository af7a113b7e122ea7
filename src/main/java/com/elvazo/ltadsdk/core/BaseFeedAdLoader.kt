/*
 * Abstract feed loader base that only passes its ad code config to AdnBaseAdLoader.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.mediation.AdnBaseAdLoader

abstract class BaseFeedAdLoader(
    adConfig: AdCodeConfig
) : AdnBaseAdLoader(adConfig) {

}
