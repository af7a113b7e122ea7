/*
 * Hosts one bidding ad inside a FrameLayout and turns view lifecycle and touch input into ad
 * events. `setAd` binds the ad and its `AdInfo` to a click handler created in `init`. The first
 * attach reports a load, and `dispatchTouchEvent` records down and up points into `clickData`.
 * `performClick` sends a click through the handler, and on success it shows the ad and reports the
 * click. Detach unregisters the download listener and unbinds the handler, while `showDialog`
 * opens a dialog for the ad until the user dismisses it once.
 */
package com.elvazo.ltadsdk.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.elvazo.ltadsdk.core.download.SYDownloadListenerInner
import com.elvazo.ltadsdk.core.download.SYDownloadNotifier

class AdContainerView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle), AdViewContract {

    var downloadListener: SYDownloadListenerInner? = null
    var mAdClickHelper: AdClickHandler? = null
    /**
     * Set only after the click handler reports success; nothing here clears it.
     */
    var alreadyClick: Boolean = false
    /**
     * One instance is reused for every touch and click, so each report sees the latest gesture
     * written over older ones.
     */
    val clickData = ClickInfo()

    var adHolder: BaseBiddingAd? = null
    var adsBean: AdInfo? = null

    var dialog: AdDialog? = null
    /**
     * Stays true after detach, so re-attaching the same view never reports a second load.
     */
    var attached: Boolean = false

    /**
     * Counts every `showAd` call, including calls where no show event is sent.
     */
    var showCount: Int = 0

    // Set when the show is triggered by a click; passed on with the show event
    var isVerified: Boolean = false

    init {
        init()
    }

    fun init() {
        this.isVerified = false
        val listener = AdDownloadListener(this)
        // The same listener instance goes to the click handler and is later unregistered in
        // `onDetachedFromWindow`, so both must refer to this one object.
        downloadListener = listener
        mAdClickHelper = AdClickHandler().apply {
            downloadListener = listener
        }
    }

    fun tryShow() {
        // Does nothing once the bean is showed; otherwise the show is reported as verified and
        // `showAd` clears the flag again.
        if (isShowed()) return
        isVerified = true
        showAd()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!attached) {
            adsBean?.let { bean ->
                try {
                    // The flag lives on the shared `AdInfo`, so the load is reported once per ad
                    // even if several views host it.
                    if (!bean.loadReported) {
                        bean.loadReported = true
                        // A `loadTime` of 0 counts as unset and is filled with the attach time.
                        if (bean.loadTime == 0L) {
                            bean.loadTime = System.currentTimeMillis()
                        }
                        val params = bean.buildEventParams()
                        params.putExtra("destroy", bean.destroyed)
                        EventTracker.EventManagerInstance.getInstance().track("sdk_ad_load", params)
                    }
                } catch (t: Throwable) {
                    SYLog.logException(t)
                }
            }
            // Runs on the first attach whenever a holder is set, even if the bean is null or the
            // tracking above threw.
            adHolder?.reportUseResult(true, "adload")
        }
        attached = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event matches no branch and is still passed to super.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickData.downX = ev.x
                clickData.downY = ev.y
                clickData.downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                clickData.upX = ev.x
                clickData.upY = ev.y
                SYLog.log("dispatchTouchEvent mClickInfo=$clickData")
            }
        }
        // Always delegates, so recording coordinates never consumes or changes touch handling.
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
            downloadListener?.let { listener ->
                adsBean?.downloadInfo?.url?.let {
                    SYDownloadNotifier.getInstance().unRegister(it, listener)
                }
            }
            mAdClickHelper?.unbindAd()
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    fun release() {

    }

    fun setAd(bAd: BaseBiddingAd?) {
        this.adHolder = bAd
        this.adsBean = bAd?.adSource
        // Runs even when `bAd` is null, binding a null bean to the handler.
        mAdClickHelper?.bindAd(adsBean, AdBindCallback(this@AdContainerView))
    }

    fun performClick(buttonType: Int = 1) {
        // Without an ad the click is dropped; on failure the callback leaves all state unchanged.
        if (adsBean == null) return
        mAdClickHelper?.handleClick(context) { success ->
            if (success) {
                alreadyClick = true
                tryShow()
                AdEventReporter.reportClick(adsBean, clickInfo, buttonType)
            }
        }
    }

    /**
     * Each read stamps the current measured size, so a click report carries the view size at click
     * time.
     */
    val clickInfo: ClickInfo
        get() {
            clickData.width = measuredWidth
            clickData.height = measuredHeight
            return clickData
        }

    fun setShakeInfo(info: ShakeInfo?) {
        clickData.shakeInfo = info
    }

    override fun isShowed(): Boolean = adsBean?.showed ?: false

    fun showAd() {
        // The show is reported only while the bean is not yet showed; the flag is reset and the
        // counter bumped in every case.
        if (adsBean != null && !isShowed()) {
            AdEventReporter.reportShow(adsBean, isVerified)
            adHolder?.reportUseResult(true, "adshow")
        }
        isVerified = false
        showCount++
    }

    fun reportClose() {
        adsBean?.let { bean ->
            try {
                val params = bean.buildEventParams()
                params.putExtra("showed", bean.showed)
                EventTracker.EventManagerInstance.getInstance().track("sdk_ad_close", params)
            } catch (t: Throwable) {
                SYLog.logException(t)
            }
        }
    }

    /**
     * Returns true if a dialog is now showing or already was. Returns false with no bean, after a
     * dismissal, without a live Activity context, or on any error.
     */
    fun showDialog(): Boolean {
        try {
            val bean = adsBean ?: return false
            // Set by the `onDismiss` below, so a dismissed ad never gets its dialog again.
            if (bean.dialogDismissed) return false
            dialog?.let { if (it.isShowing()) return true }

            val contextActivity = context
            if (contextActivity !is Activity) return false

            contextActivity.let {
                try {
                    if (it is Activity) {
                        // A finishing or destroyed Activity cannot host a new dialog.
                        if (it.isFinishing || it.isDestroyed) {
                            return false
                        }
                    } else if (it is ContextWrapper) {
                        var baseContext = it.baseContext
                        while (baseContext is ContextWrapper) {
                            if (baseContext is Activity) {
                                if (baseContext.isFinishing || baseContext.isDestroyed) {
                                    return false
                                }
                                break
                            }
                            baseContext = baseContext.baseContext
                        }
                    } else {
                        return false
                    }
                } catch (t: Throwable) {
                    SYLog.logException(t)
                    return false
                }
            }

            val newDialog = AdDialog(context)
            newDialog.setup(bean.title, bean.subtitle(), bean.extraInfo, null)
            newDialog.onDismiss = {
                adsBean?.dialogDismissed = true
            }
            dialog = newDialog
            dialog?.display()
            return true
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
        return false
    }
}
