package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import com.elvazo.ltadsdk.api.mediation.AdnBaseAdLoader

/**
 * 激励视频广告加载基类
 */
abstract class BaseRewardAdLoader(
    adConfig: AdCodeConfig
) : AdnBaseAdLoader(adConfig) {


}
