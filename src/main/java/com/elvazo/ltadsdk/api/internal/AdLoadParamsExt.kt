/*
 * Bundles load parameters, an ad code config and a request id; the lateinit fields throw if read
 * before being set.
 */
package com.elvazo.ltadsdk.api.internal

import com.elvazo.ltadsdk.api.SYAdLoadParams

class AdLoadParamsExt {
    lateinit var params: SYAdLoadParams
    lateinit var adConfig: AdCodeConfig
    var requestId: String = ""
}
