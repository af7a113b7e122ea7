/*
 * Binds a native ad to its container and click views: it records touch coordinates into one shared
 * ClickInfo, hands clicks to AdClickHandler, and reports load, show, click and download events.
 * bindView must run first, because it stores the interaction listener, installs the touch
 * listeners and starts the timer whose action calls reportShow. For download ads it also registers
 * an inner listener under the template's download key. Download state comes both from those
 * callbacks and from the status block given to AdClickHandler; both write downloadStatus with the
 * same codes and pass changes on to the public downloadListener.
 */
package com.elvazo.ltadsdk.core

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.elvazo.ltadsdk.api.ad.SYDownloadListener
import com.elvazo.ltadsdk.api.ad.SYNativeAd
import com.elvazo.ltadsdk.core.download.SYDownloadListenerInner
import com.elvazo.ltadsdk.core.download.SYDownloadManager
import com.elvazo.ltadsdk.core.download.SYDownloadTask

class ClickInteractionHandler(val ad: NativeAdImpl) {
    private var interactionListener: SYNativeAd.AdInteractionListener? = null
    var downloadListener: SYDownloadListener? = null
    private var downloadListenerInner: SYDownloadListenerInner? = null
    /**
     * Set only after a show report succeeds; the timer reads it through isShown, and onClick uses
     * it to decide whether to send a late show.
     */
    private var shown = false
    /**
     * True only between a detach that unregistered the inner listener and the next attach, so the
     * first attach does not register a listener that bindView already registered.
     */
    private var downloadListenerDetached = false

    // 点击事件处理
    private var interactor = AdClickHandler()
    /**
     * Shared by every touch path; the container listener, the tracking callback and
     * adjustClickInfo all overwrite its fields, so the last touch wins.
     */
    private var clickInfo = ClickInfo()
    /**
     * Codes: 1 none (also the value for a null task), 2 started, 3 paused, 4 completed, 5 failed,
     * 7 installed.
     */
    var downloadStatus = 1

    /**
     * Set by onClick just before a late reportShow, so the show event is flagged as sent late;
     * cleared only when that report succeeds.
     */
    private var pendingShow = false

    companion object {
        /**
         * Converts click coordinates that are local to a click view into the container's frame. It
         * adds the difference of the two window positions: with the container at (100,200), the
         * view at (130,260) and a down at (10,5), the stored down becomes (40,65). Width and
         * height are left as measured from the container.
         */
        fun adjustClickInfo(
            handler: ClickInteractionHandler,
            container: ViewGroup,
            view: View,
            clickInfo: ClickInfo,
        ) {
            val container2 = IntArray(2)
            container.getLocationInWindow(container2)
            val view2 = IntArray(2)
            view.getLocationInWindow(view2)
            val offsetX = view2[0] - container2[0]
            val offsetY = view2[1] - container2[1]
            handler.clickInfo.downX = clickInfo.downX + offsetX
            handler.clickInfo.downY = clickInfo.downY + offsetY
            handler.clickInfo.upX = clickInfo.upX + offsetX
            handler.clickInfo.upY = clickInfo.upY + offsetY
            handler.clickInfo.timestamp = clickInfo.timestamp
        }

        fun reportClickInfo(handler: ClickInteractionHandler) {
            SYLog.log("mClickInfo=${handler.clickInfo}")
            AdEventReporter.reportClick(handler.ad.source, handler.clickInfo, 1)
        }
    }

    fun bindView(
        container: ViewGroup,
        clickViews: List<View>,
        listener: SYNativeAd.AdInteractionListener?
    ) {
        // The second argument tells the reporter whether the caller passed no interaction
        // listener.
        AdEventReporter.reportLoadStart(
            ad.source, listener == null,
        )
        interactionListener = listener
        container.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {
                if (downloadListenerDetached && downloadListenerInner != null) {
                    downloadListenerDetached = false
                    SYDownloadManager.instance.registerDownloadListener(
                        ad.source.adTemplate?.downloadKey,
                        downloadListenerInner,
                    )
                }
            }

            // Detaching unregisters the download listener by downloadKey. Attaching again
            // registers it once more, so a reattached container keeps getting download callbacks.
            override fun onWindowDetached() {
                if (downloadListenerInner != null) {
                    SYDownloadManager.instance.unRegisterDownloadListener(
                        ad.source.adTemplate?.downloadKey,
                        downloadListenerInner)
                    downloadListenerDetached = true
                }
            }

        })

        // Posting delays the read until the container has been measured; until then width and
        // height keep ClickInfo's initial values.
        container.post {
            clickInfo.width = container.measuredWidth
            clickInfo.height = container.measuredHeight
        }
        // 容器监听，不能阻止消息往子View传递
        container.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        clickInfo.downX = event.x
                        clickInfo.downY = event.y
                        clickInfo.timestamp = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        clickInfo.upX = event.x
                        clickInfo.upY = event.y
                    }
                }
                // Returning false leaves the event unconsumed, so child views and click handling
                // still receive it.
                return false
            }
        })

        if (ad.source.needsTouchTracking()) {
            val trackClicks = ad.source.shouldTrackClicks()
            // A View holds a single OnTouchListener, so this replaces the raw coordinate listener
            // above; from then on, coordinates arrive only through the TouchListener callback.
            container.setOnTouchListener(
                TouchListener().let { l ->
                    l.callback = { info ->
                        clickInfo.downX = info.downX
                        clickInfo.downY = info.downY
                        clickInfo.upX = info.upX
                        clickInfo.upY = info.upY
                        clickInfo.timestamp = info.timestamp

                        interactor.handleClick(container.context, object : AdClickCallback {
                            override fun onAdClickHandled() {
                                reportClickInfo(this@ClickInteractionHandler)

                            }
                        })
                    }
                    l.trackClicks = trackClicks
                    l
                }
            )
        }

        AdEventReporter.reportLoad(ad.source)
        ad.reportUseResult(true, "adload")
        val adSource = ad.source
        // The timer calls reportShow as its action and reads shown through isShown, so it can tell
        // whether a show has already been reported.
        AdManagerProvider.instance.get().bindTimer(
            container,
            adSource.hashCode().toString(),
            ad.source.adCodeId,
            ad.source.delayMillis(1000L),
            ad.source.ratio(0.5f),
            false,
            action = {
                reportShow()
            },
            isShown = { shown },
            ad.source.isAutoPlay(),
            ad.source.isMute()
        )
        if (ad.source.isDownloadAd()) {
            // Registration is per download key, so each callback checks that the task's requestId
            // matches this ad's request before it changes downloadStatus or reports anything.
            downloadListenerInner = object : SYDownloadListenerInner {
                override fun onDownloadStart(task: SYDownloadTask) {
                    if (task.requestId == ad.source.requestId) {
                        downloadStatus = 2
                        downloadListener?.onDownloadStart()
                        AdEventReporter.reportDownloadStart(ad.source)
                    }
                }

                override fun onDownloadPaused(task: SYDownloadTask) {
                    if (task.requestId == ad.source.requestId) {
                        downloadStatus = 3
                        downloadListener?.onDownloadPaused()
                    }
                }

                override fun onDownloadCompleted(task: SYDownloadTask) {
                    if (task.requestId == ad.source.requestId) {
                        downloadStatus = 4
                        downloadListener?.onDownloadCompleted()
                        AdEventReporter.reportDownloadFinish(ad.source)
                    }
                }

                // Tracking is wrapped in try/catch, so a failure while building or sending the
                // event is logged and does not escape the download callback.
                override fun onDownloadFailed(task: SYDownloadTask, code: Int, message: String?) {
                    if (task.requestId == ad.source.requestId) {
                        downloadStatus = 5
                        downloadListener?.onDownloadFailed()
                        ad.source?.let { source ->
                            try {
                                EventTracker.track(
                                    "sdk_ad_dld_fail",
                                    source.toEventParams().apply {
                                        errorCode = code
                                        this.message = message
                                    })
                            } catch (e: Throwable) {
                                SYLog.logException(e)
                            }
                        }
                    }
                }

                // Reports the event only; downloadStatus and the public listener are left
                // unchanged here.
                override fun onInstallStart(requestId: String) {
                    if (requestId == ad.source.requestId) {
                        AdEventReporter.reportInstallStart(ad.source)
                    }
                }

                override fun onInstalled(requestId: String) {
                    if (requestId == ad.source.requestId) {
                        downloadStatus = 7
                        downloadListener?.onInstalled()
                        AdEventReporter.reportInstalled(ad.source)
                    }
                }

                // Progress goes straight to the public listener and never changes downloadStatus.
                override fun onDownloadUpdate(task: SYDownloadTask, current: Long, total: Long) {
                    if (task.requestId == ad.source.requestId) {
                        downloadListener?.onDownloadUpdate(current, total)
                    }
                }
            }
            // Registered right away; the window attach listener only re-registers after a detach.
            // The same object is then given to the interactor.
            SYDownloadManager.instance.registerDownloadListener(
                ad.source.adTemplate?.downloadKey,
                downloadListenerInner,
            )
            interactor.downloadListener = downloadListenerInner
        }

        // Syncs downloadStatus with a task status pushed by AdClickHandler. A null task maps to 1,
        // so with no task and the initial 1, nothing fires. Only a change notifies the listener:
        // with downloadStatus 2 and a task status of 3, the field becomes 3 and onDownloadPaused
        // is called. Codes without a branch, such as 1, only update the field.
        val statusBlock: (SYDownloadTask?) -> Unit = { task ->
            val status = if (task != null) {
                task.status
            } else {
                1
            }
            SYLog.log("native ad status=$status, mDownloadStatus=$downloadStatus")
            if (downloadStatus != status) {
                downloadStatus = status
                // 状态码与上面下载回调中设置的值一致
                when (status) {
                    2 -> downloadListener?.onDownloadStart()
                    3 -> downloadListener?.onDownloadPaused()
                    4 -> downloadListener?.onDownloadCompleted()
                    5 -> downloadListener?.onDownloadFailed()
                    7 -> downloadListener?.onInstalled()
                }
            }
        }

        interactor.bindAd(ad.source, statusBlock)
        clickViews.forEach { view ->
            val trackClicks = ad.source.shouldTrackClicks()
            val listener = TouchListener()
            listener.trackClicks = trackClicks
            listener.callback = { info ->
                try {
                    // Each click view's local coordinates are moved into the container frame
                    // before the click is handled; exceptions are logged so that touch handling
                    // keeps working.
                    adjustClickInfo(this, container, view, info)
                    interactor.handleClick(container.context, object : AdClickCallback {
                        override fun onAdClickHandled() {
                            reportClickInfo(this@ClickInteractionHandler)

                        }
                    })
                } catch (e: Throwable) {
                    SYLog.logException(e)
                }
            }
            view.setOnTouchListener(listener)
        }
    }

    /**
     * If no show has been reported yet, one is sent first, flagged as late through pendingShow.
     * The click callback fires only when ad.tryClaimShow returns true.
     */
    fun onClick() {
        try {
            if (!shown) {
                SYLog.log("补发show")
                pendingShow = true
                reportShow()
            }
            if (ad.tryClaimShow()) {
                SYLog.log("native call click")
                interactionListener?.onAdClicked(ad)
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    /**
     * Called by the timer action and by onClick. It reports, marks shown and notifies the listener
     * only when ad.tryClaimReport returns true; otherwise the state stays unchanged.
     */
    private fun reportShow() {
        try {
            if (ad.tryClaimReport()) {
                SYLog.log("native call show")
                AdEventReporter.reportShow(ad.source, pendingShow)
                shown = true
                pendingShow = false
                interactionListener?.onAdShow(ad)
                ad.reportUseResult(true, "adshow")
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }
}
