package com.elvazo.ltadsdk.core

import android.content.Context
import android.util.AttributeSet
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd

/**
 * Interstitial ad container that connects the base view's show, click and close hooks to the
 * AdData's interaction listener. setData stores the ad before handing it to the base view. On
 * every show or click, an analytics event records whether the callback was already delivered,
 * whether the listener is missing, and whether the ad was destroyed. The listener itself is called
 * only when the matching trySet method on AdData returns true. Nested try blocks keep a tracking
 * failure from blocking the listener call, and keep any failure from escaping to the view.
 */
open class InterstitialAdView2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AdContainerView(context, attrs, defStyleAttr) {
    var adInfo: AdData? = null
    var onCloseCallback: (() -> Unit)? = null

    override fun release() {
        try {
            // Release is handed to AdManagerProvider only when the ad's isSwitchOn is true.
            // Without adInfo, nothing happens.
            adInfo?.let { info ->
                if (info.isSwitchOn) {
                    AdManagerProvider.getInstance().release(this)
                }
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    override fun tryShow() {
        super.tryShow()
        SYLog.log("interstitial call click")
        adInfo?.let { info ->
            try {
                info.adData?.let { item ->
                    try {
                        // Read before trySetClickedInterface, so "already" records the state
                        // before this click is counted.
                        val exists = info.isClickedInterface
                        val cb = info.interactionListener == null
                        item.createEventParams().apply {
                            putExtra("adtype", 4)
                            putExtra("already", exists)
                            putExtra("cbempty", cb)
                            putExtra("destroy", item.isDestroyed)
                        }.also {
                            EventTracker.get().track("sdk_ad_click_cb", it)
                        }
                    } catch (e: Throwable) {
                        SYLog.logException(e)
                    }
                }
                // The tracking event above is sent on every tryShow, but the listener is called
                // only when this returns true.
                if (info.trySetClickedInterface()) {
                    info.interactionListener?.onInterstitialAdClick(info)
                }
            } catch (e: Throwable) {
                SYLog.logException(e)
            }
        }
    }

    override fun reportClose() {
        super.reportClose()

        // onCloseCallback runs after the base close reporting and before the listener's
        // onInterstitialAdClose.
        onCloseCallback?.invoke()
        adInfo?.let { info ->
            info.interactionListener?.onInterstitialAdClose(info)
        }
    }

    override fun showAd() {
        super.showAd()
        // showCount is maintained by the base view. The log is written only when it equals 1, so
        // only the first show is logged.
        if (SYLog.isEnabled() && showCount == 1) {
            SYLog.log("interstitial call show")
        }
        adInfo?.let { info ->
            try {
                info.adData?.let { item ->
                    try {
                        val exists = info.isShownInterface
                        val cb = info.interactionListener == null
                        item.createEventParams().apply {
                            putExtra("adtype", 4)
                            putExtra("already", exists)
                            putExtra("cbempty", cb)
                            putExtra("destroy", item.isDestroyed)
                        }.also {
                            EventTracker.get().track("sdk_ad_show_cb", it)
                        }
                    } catch (e: Throwable) {
                        SYLog.logException(e)
                    }
                }
                // Mirrors the click path: the tracking event is sent on every showAd, and
                // onInterstitialAdShow waits on trySetShownInterface.
                if (info.trySetShownInterface()) {
                    info.interactionListener?.onInterstitialAdShow(info)
                }
            } catch (e: Throwable) {
                SYLog.logException(e)
            }
        }
    }

    open fun setData(ad: AdData) {
        // adInfo is assigned first, so the overridden hooks can see it if setAd triggers them.
        adInfo = ad
        setAd(ad)
    }
}
