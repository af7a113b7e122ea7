package com.elvazo.ltsdk.core.load.rewardvideo;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * 激励视频广告
 */
public interface LTRewardVideoAd extends LTBaseAd {
}
