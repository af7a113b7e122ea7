/*
 * Rewarded-video ad container that turns container lifecycle events into RewardVideoAdImpl
 * listener callbacks. setData binds the ad and may install a touch-click handler. tryShow, showAd
 * and closeAd each call their base version before notifying the listener, and finishReward reports
 * the reward event and then delivers onRewardArrived. Click, show and reward callbacks are gated
 * by tryClaimShow, tryClaimReport or the reported2 flag, while close notifies on every call.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.util.AttributeSet
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd

internal open class RewardVideoView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AdContainerView(context, attrs, defStyleAttr) {

    var adInfo: RewardVideoAdImpl? = null

    /**
     * Invoked on every closeAd, before the ad listener's close callback.
     */
    var onCloseCallback: (() -> Unit)? = null

    override fun tryShow() {
        super.tryShow()

        Logger.log("reward call click")
        adInfo?.let { ad ->
            try {
                if (ad.tryClaimShow()) {
                    ad.listener?.onRewardAdClick(ad)
                }
            } catch (t: Throwable) {
                Logger.logException(t)
            }
        }
    }

    override fun closeAd() {
        super.closeAd()
        onCloseCallback?.invoke()
        adInfo?.let { ad ->
            ad.listener?.onRewardAdClose(ad)
        }
    }

    override fun showAd() {
        super.showAd()
        if (Logger.enabled && showCount == 1) {
            Logger.log("reward call show")
        }
        adInfo?.let { ad ->
            try {
                if (ad.tryClaimReport()) {
                    ad.listener?.onRewardAdShow(ad)
                }
            } catch (t: Throwable) {
                Logger.logException(t)
            }
        }
    }

    fun finishReward() {
        adInfo?.adSource?.let { ad ->
            try {
                // The destroyed flag makes sure the sdk_ad_reward event is reported at most once
                // per ad source, even if finishReward runs again.
                if (!ad.destroyed) {
                    ad.destroyed = true
                    val params = ad.buildEventParams().apply {
                        putExtra("destroy", ad.isDestroy)
                    }
                    EventTracker.EventManagerInstance.get().report("sdk_ad_reward", params)
                }
            } catch (t: Throwable) {
                Logger.logException(t)
            }
        }
        adInfo?.let { ad ->
            try {
                // reported2 is set before the listener is called, so even if onRewardArrived
                // throws, it is never delivered a second time.
                if (!ad.reported2) {
                    Logger.log("callRewardArrived")
                    ad.reported2 = true
                    ad.listener?.onRewardArrived(ad)
                }
            } catch (t: Throwable) {
                Logger.logException(t)
            }
        }
    }

    open fun setData(ad: RewardVideoAdImpl) {
        adInfo = ad
        setAd(ad)
        ad.adSource.let {
            // When the ad source has no touch-click support, this method installs no touch
            // listener.
            if (it.hasTouchClick()) {
                val clickView = it.isTouchClickable()
                val clickListener = TouchListener().apply {
                    onClick = {
                        performAdClick()
                    }
                    clickable = clickView
                }
                setOnTouchListener(clickListener)
            }
        }
    }
}
