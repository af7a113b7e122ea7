package cn.garsano.android.weather.module.main.view

import android.app.Activity
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.weather.sy.R
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

/**
 * The tool gate that MainActivity and CalendarMainAct hold: while the gate is on and the ad SDK
 * runs, an action runs when a full-screen ad closes; otherwise (or when no ad can be had) at once.
 */
class ToolGate(private val activity: Activity) {

    /** A full-screen ad is loading or showing (one at a time). */
    private var busy = false

    fun run(action: () -> Unit) {
        if (!MmkvUtil.isToolGateEnabled() || !TTAdSdk.isSdkReady() || busy) {
            action()
            return
        }
        busy = true
        val slot = AdSlot.Builder()
            .setCodeId(activity.getString(R.string.gm_interstitial_full_id))
            .setMediationAdSlot(MediationAdSlot.Builder().setBidNotify(true).build())
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtil.i("ToolGate", "interstitial load fail code=$code msg=$message")
                    busy = false
                    action()
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {}
                        override fun onAdVideoBarClick() {}
                        override fun onAdClose() {
                            busy = false
                            action()
                        }
                        override fun onVideoComplete() {}
                        override fun onSkippedVideo() {}
                    })
                    if (activity.isFinishing || activity.isDestroyed) busy = false else ad.showFullScreenVideoAd(activity)
                }

                override fun onFullScreenVideoCached() {}

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
            })
    }
}
