/*
 * Splash-ad container that turns the base view's show, click and close hooks into listener
 * callbacks on the attached AdInfo2. Show and click each call the base implementation first, then
 * record an analytics event describing the current state, then fire the callback only when AdInfo2
 * reports it is still needed. Exceptions raised after the base call are logged rather than
 * propagated.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

open class SplashAdView(context: Context, attributeSet: AttributeSet?, defAttr: Int) :
    AdContainerView(context, attributeSet, defAttr) {
    var adInfo: AdInfo2? = null

    /**
     * Always false, whatever the container.
     */
    open override fun checkContainer(container: ViewGroup): Boolean {
        return false
    }

    open override fun showAd() {
        super.showAd()
        if (SYLog.enabled && showCount == 1) {
            SYLog.log("splash call show")
        }
        try {
            var adinfo2 = adInfo
            if (adinfo2 != null) {
                var adinfo = adinfo2.adInfo
                var alreadyShown = adinfo2.alreadyShown
                var noCalbk = adinfo2.adListener == null
                if (adinfo != null) {
                    try {
                        // The event is recorded whether or not the callback below fires; adtype 2
                        // is sent for both show and click, and cbempty is true when no listener is
                        // attached.
                        var tp = adinfo.createEventParams()
                        tp.putExtra("adtype", 2)
                        tp.putExtra("already", alreadyShown)
                        tp.putExtra("cbempty", noCalbk)
                        tp.putExtra("destroy", adinfo.destroyed)
                        EventTracker.getInstance().trackEvent("sdk_ad_show_cb", tp)
                    } catch (throwable: Throwable) {
                        SYLog.logException(throwable)
                    }
                }
                // A failure while tracking is caught inside its own handler, so it does not stop
                // this callback.
                if (adinfo2.needsShowCallback()) {
                    adinfo2.adListener?.onSplashAdShow(adinfo2)
                }
            }
        } catch (throwable2: Throwable) {
            SYLog.logException(throwable2)
        }
    }

    open override fun tryShow() {
        super.tryShow()
        SYLog.log("splash call click")
        adInfo?.let { adInfo2 ->
            try {
                var adInfo = adInfo2.adInfo
                var alreadyClicked = adInfo2.alreadyClicked
                var noCalbaack = adInfo2.adListener == null
                adInfo?.let { adInfo ->
                    try {
                        var tp = adInfo.createEventParams()
                        tp.putExtra("adtype", 2)
                        tp.putExtra("already", alreadyClicked)
                        tp.putExtra("cbempty", noCalbaack)
                        tp.putExtra("destroy", adInfo.destroyed)
                        EventTracker.getInstance().trackEvent("sdk_ad_click_cb", tp)
                    } catch (throwable: Throwable) {
                        SYLog.logException(throwable)
                    }
                }
                if (adInfo2.needsClickCallback()) {
                    var task = TaskScheduler.defaultHandler
                    var runnable = ClickCallback(adInfo2)
                    // Throws when adInfo2.adInfo is null; the outer catch logs it and the click
                    // callback is skipped.
                    var delaySource = adInfo2.adInfo!!
                    var long = 0L
                    try {
                        // cb_delay is a millisecond string, and a non-numeric value leaves 0. So
                        // "500" posts the callback 500 ms later on delayHandler, while "0" or "x"
                        // runs it at once on the calling thread.
                        long = delaySource.getStringValue("cb_delay", "0").toLong()
                    } catch (throwable: Throwable) {
                    }
                    try {
                        if (long > 0) {
                            TaskScheduler.delayHandler.postDelayed(DelayedTask(runnable), long)
                        } else {
                            runnable.invoke()
                        }
                    } catch (throwable2: Throwable) {
                        SYLog.logException(throwable2)
                    }
                }
            } catch (throwable3: Throwable) {
                SYLog.logException(throwable3)
            }
        }
    }

    open override fun reportClose() {
        super.reportClose()
        var adInfo2 = adInfo;
        if (adInfo2 != null) {
            try {
                // Unlike show and click, the close callback is not gated by an AdInfo2 check and
                // fires on every call while a listener is set.
                adInfo2.adListener?.onSplashAdClose(adInfo2)
            } catch (throwable: Throwable) {
                SYLog.logException(throwable)
            }
        }
    }


}
