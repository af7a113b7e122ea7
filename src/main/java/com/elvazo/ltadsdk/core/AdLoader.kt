/*
 * Adds nothing to BaseAdLoader; it only passes the load parameters to it.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt

class AdLoader(loadParams: AdLoadParamsExt) : BaseAdLoader(loadParams)
