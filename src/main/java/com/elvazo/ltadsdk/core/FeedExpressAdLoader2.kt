/*
 * Feed express loader that adds nothing beyond passing its load params to BaseAdLoader.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt

class FeedExpressAdLoader2(loadParams: AdLoadParamsExt) : BaseAdLoader(loadParams) {


}
