/*
 * A loader for extended load parameters that adds no members of its own to BaseAdLoader.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt

internal class ExtAdLoader(loadParams: AdLoadParamsExt) : BaseAdLoader(loadParams) {

}
