/*
 * An abstract feed ad view that inflates a layout chosen by a subclass, fills its optional child
 * views from a FeedAd2, and hands itself to AdManagerProvider for show tracking. initView runs
 * from the init block: it inflates layoutId, finds child views by id and wires their callbacks.
 * setData then binds the ad, decides whether the compliance view is visible, installs touch
 * handling and, for ad types 3 to 5, configures the interaction view. The show runnable calls
 * showAd, which fires onFeedAdShow only when tryClaimReport succeeds, and tryShow fires
 * onFeedAdClick only when tryClaimShow succeeds. Detaching and reattaching before the ad is shown
 * requests the show again.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.adx.ui.view.AdxComplianceView
import com.elvazo.ltadsdk.adx.ui.view.AdxFeedAttachView
import com.elvazo.ltadsdk.ui.view.AdInteractionView
import com.elvazo.ltadsdk.ui.view.AdRoundImageView

abstract class FeedExpressAdView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    AdContainerView(context, attrs, defStyleAttr) {

    /**
     * This is read from the superclass init block, before subclass initializers run, so it must
     * come from a getter to be non-zero there; a value of 0 skips inflation and leaves every child
     * view null.
     */
    abstract val layoutId: Int

    /**
     * The child view fields stay null when the layout lacks the matching id, so each use goes
     * through a null check.
     */
    var attachView: AdxFeedAttachView? = null
    var complianceView: AdxComplianceView? = null
    var tvTitle: TextView? = null
    var ivImage: AdRoundImageView? = null
    var interactionView: AdInteractionView? = null

    init {
        initView()
    }

    /**
     * This holds the last ad passed to setData; release, tryShow, showAd, reportClose and the
     * reattach logic all read it.
     */
    var adInfo: FeedAd2? = null
    /**
     * The ad is stored and passed to setAd before any view is bound, so callbacks that fire during
     * binding can already see it; any Throwable is logged and the remaining steps are skipped.
     */
    open fun setData(ad: FeedAd2) {
        try {
            this.adInfo = ad

            this.setAd(ad)

            val fs = this.attachView
            fs?.setData(ad.source)

            val appInfo = ad.source.appBean

            val av = this.complianceView
            // The compliance view's own ad icon is turned off in every case, before its visibility
            // is chosen.
            av?.setNeedAdIcon(false)

            // The compliance view is shown only when the source has an appBean and reports itself
            // as an app ad; otherwise it is hidden.
            if (appInfo != null && ad.source.isAppAd()) {

                av?.visibility = VISIBLE

                val info: ComplianceView.ComplianceInfo = ComplianceView.ComplianceInfo(
                    appInfo.appName,
                    appInfo.packageName,
                    appInfo.appVersion,
                    appInfo.descUrl,
                    appInfo.privacyUrl,
                    appInfo.permissionUrl,
                    appInfo.developer,
                    appInfo.appFiling
                )
                av?.setAdsBean(ad.source)
                av?.setComplianceInfo(info)
            } else {
                av?.visibility = GONE
            }

            val tv = this.tvTitle
            tv?.text = ad.source.title()

            val iv = this.ivImage
            if (iv != null) {
                // A source with no image info loads an empty URL rather than skipping the load
                // call.
                val imgUrl = ad.source.imageInfo()?.url ?: ""
                AdReporter.loadImage(iv, imgUrl, null)
            }

            // The show request is made before the image is made visible and before touch handling
            // is installed.
            showFeedAd(ad)
            SYLog.log("isVideoAd ad.source.isVideoAd=" + ad.source.isVideoAd())

            this.ivImage?.visibility = VISIBLE

            // The touch listener is installed only for sources with a touch area, and allowClick
            // passes on allowTouchClick, so clicks reach handleClick only when the source allows
            // them.
            if (ad.source.hasTouchArea()) {
                val allow = ad.source.allowTouchClick()
                val listener = TouchListener()
                listener.clickCallback = { this@FeedExpressAdView.handleClick() }
                listener.allowClick = allow
                this.setOnTouchListener(listener)
            }

            val interactionView = this.interactionView

            // ad types 3, 4 and 5 use the interaction view
            if (interactionView != null
                && (ad.source.adType() == 3
                        || ad.source.adType() == 4
                        || ad.source.adType() == 5)
            ) {
                interactionView.visibility = VISIBLE
                // The wipe overlay corners use a 10dp radius, converted to pixels.
                interactionView.setWipeOverlayCorners(
                    DisplayUtils2.dpToPx(10)
                )
                interactionView.setWipeOverlayUrl(ad.source.imageUrl())
                interactionView.setSlideMinDistance(ad.source.slideMinDistance())
                interactionView.setFrom("feed")
                interactionView.setShakeNeedVibrator(ad.source.isShakeVibrator())


                val requestId = ad.source.requestId

                InteractionTracker.shakeLists

                interactionView.setShakeConfig(
                    requestId,
                    300,
                    ad.source.isShakeEnabled
                )
                // When a shake starts, the source's shake settings and the elapsed milliseconds
                // since source.startTime are recorded as a sdk_ad_shake_start event; errors are
                // logged so the shake flow continues.
                interactionView.setOnShakeStartCallback {
                    val source = ad.source
                    if (source != null) {
                        try {
                            val intent = source.EventParams()
                            intent.putExtra("sensitivity", source.sensitivity())
                            intent.putExtra("mode", source.mode())
                            intent.putExtra("hitcount", source.hitCount())
                            intent.putExtra("shakev", source.shakeValue())
                            intent.cost = System.currentTimeMillis() - source.startTime
                            EventTracker.getInstance()
                                .track("sdk_ad_shake_start", intent)
                        } catch (th: Throwable) {
                            SYLog.logException(th)
                        }
                    }
                }
                // Shake collection is reported only when the SDK config enables it; otherwise no
                // collect callback is set.
                val isShakeCollectEnabled = SdkConfig2.get().isShakeCollectEnabled
                if (isShakeCollectEnabled) {
                    interactionView.setOnShakeCollectInfoCallback { parms ->
                        AdEventReporter.reportShakeInfo(ad.source, parms)
                    }
                }
                // The interaction view asks for its container through this callback and always
                // gets this feed view.
                interactionView.setOnGetContainerCallback {
                    this@FeedExpressAdView
                }

                interactionView.setAllowTouchClick(ad.source.allowTouchClick())


                interactionView.setShakeParams(
                    ad.source.sensitivity(),
                    ad.source.hitCount(),
                    ad.source.mode(),
                    ad.source.shakeThreshold(),
                    ad.source.shakeValue()
                )
                // showType receives the ad type, the touch area flag and the app ad flag after all
                // shake settings are in place.
                interactionView.showType(
                    ad.source.adType(),
                    ad.source.hasTouchArea(),
                    ad.source.isAppAd()
                )
            }
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
    }


    /**
     * References to the child views are dropped, and the view is unregistered from
     * AdManagerProvider only when the ad reports isSwitchOn.
     */
    override fun release() {
        try {
            this.attachView = null
            this.complianceView = null
            this.tvTitle = null
            this.ivImage = null
            val ad = this.adInfo
            if (ad != null && ad.isSwitchOn()) {
                AdManagerProvider.get().unregister(this)
            }
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
    }

    /**
     * This is the click path: the base handling runs first, then onFeedAdClick fires only when
     * tryClaimShow returns true.
     */
    override fun tryShow() {
        super.tryShow()
        SYLog.log("feedexpress call click")
        val ad = this.adInfo
        if (ad != null) {
            try {
                if (ad.tryClaimShow()) {
                    val listener = ad.adListener

                    listener?.onFeedAdClick(ad)
                }
            } catch (th: Throwable) {
                SYLog.logException(th)
            }
        }
    }

    /**
     * The view removes itself from its parent before onFeedAdClose is called, so the listener sees
     * it already detached.
     */
    override fun reportClose() {
        super.reportClose()
        try {
            val parent = this.parent
            if (parent is ViewGroup) {
                parent.removeView(this)
            }
            val ad = this.adInfo
            if (ad != null) {
                try {
                    val listener = ad.adListener
                    listener?.onFeedAdClose(ad)
                } catch (th: Throwable) {
                    SYLog.logException(th)
                }
            }
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
    }

    /**
     * The log line is written only on the first show, when showCount is 1, while the listener call
     * depends only on tryClaimReport.
     */
    override fun showAd() {
        super.showAd()
        if (SYLog.isEnabled && this.showCount == 1) {
            SYLog.log("feedexpress call show")
        }
        val ad = this.adInfo
        if (ad != null) {
            try {
                if (ad.tryClaimReport()) {
                    val listener = ad.adListener

                    listener?.onFeedAdShow(ad)
                }
            } catch (th: Throwable) {
                SYLog.logException(th)
            }
        }
    }

    open fun initView() {
        try {
            // The subclass's layoutId is read once here; inflation attaches the layout's children
            // directly to this container.
            val layoutId = this.layoutId
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this)
                this.attachView = findViewById<AdxFeedAttachView?>(R.id.syad_attach_view)
                this.complianceView = findViewById<AdxComplianceView?>(R.id.syad_compliance_view)
                this.tvTitle = findViewById<TextView?>(R.id.syad_tv_feed_title)
                this.ivImage = findViewById<AdRoundImageView?>(R.id.syad_iv_feed_img)
                this.interactionView = findViewById<AdInteractionView?>(R.id.syad_interaction_view)

                val iv = this.interactionView
                if (iv != null) {
                    // Shake events from the interaction view are routed through FeedShakeListener
                    // into this view's handleClick.
                    iv.setOnActionListener(FeedShakeListener(iv, this@FeedExpressAdView))


                    val p = DisplayUtils2
                    // The shake icon is sized to 60 by 60dp and the hint to 40 by 40dp, each
                    // resize in its own try so a failure in one still lets the other apply.
                    val shakeIconSize = p.dpToPx(60)
                    val shakeIconSize1 = p.dpToPx(60)
                    val shakeHintSize = p.dpToPx(40)
                    val shakeHintSize1 = p.dpToPx(40)

                    val shakeView = iv.shakeView
                    if (shakeView != null) {
                        try {
                            val layoutParams = shakeView.shakeIcon.layoutParams
                            layoutParams.width = shakeIconSize
                            layoutParams.height = shakeIconSize1
                        } catch (th: Throwable) {
                            SYLog.logException(th)
                        }
                        try {
                            val layoutParams = shakeView.shakeHint.layoutParams
                            layoutParams.width = shakeHintSize
                            layoutParams.height = shakeHintSize1
                        } catch (th: Throwable) {
                            SYLog.logException(th)
                        }
                    }

                    val shakeView1 = iv.shakeView
                    if (shakeView1 != null) {
                        // These are initial values set at inflation; setData later passes the ad's
                        // own sensitivity and hit count through setShakeParams.
                        shakeView1.sensitivity = 15
                        shakeView1.hitCount = 11
                    }
                }
            }


            val av = this.complianceView
            if (av != null) {
                // The compliance view gets this view's click info on demand, and its clicks run
                // the same tryShow path as the feed itself.
                av.setOnGetClickInfo {
                    this@FeedExpressAdView.getClickInfo()
                }
                av.setOnClickCallback {
                    this@FeedExpressAdView.tryShow()
                }

            }
            val fs = this.attachView
            if (fs != null) {
                fs.setOnClickCallback(StopAction(this@FeedExpressAdView))
                fs.setOnCloseCallback(AdsPlayCheck(this@FeedExpressAdView))
            }
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
    }

    /**
     * The show request keys the view by the source's hashCode, uses 1000 ms and 0.1 as the
     * defaults for the source's timeout and ratio, never marks a cache hit, and runs showAd when
     * the manager calls back.
     */
    fun showFeedAd(ad: FeedAd2) {
        val isHitCache = false

        val runnableG = {
            this@FeedExpressAdView.showAd()
        }
        AdManagerProvider.get().show(
            this,
            ad.source.hashCode().toString(),
            ad.source.adCodeId(),
            ad.source.showTimeout(1000L),
            ad.source.showRatio(0.1f),
            isHitCache,
            runnableG,
            null,
            ad.source.isBidding
        )


    }

    /**
     * This is set on every detach and cleared on the next attach, marking that the view has been
     * off the window since the last attach.
     */
    var mPreCallDetached = false
    /**
     * A view detached and reattached before it was shown, for example scrolled away and back, gets
     * showFeedAd called again; errors here are swallowed without logging.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            if (mPreCallDetached) {
                val ad = this.adInfo
                if (ad != null && !isShowed) {
                    showFeedAd(ad)
                }
            }
            mPreCallDetached = false
        } catch (th: Throwable) {
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPreCallDetached = true
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Each shake event is mapped to a handleClick code: start gives 1, finished gives 3, collect
     * gives 4 and cancel gives 5.
     */
    class FeedShakeListener(
        private val view: AdInteractionView,
        private val feedView: FeedExpressAdView
    ) :
        AdInteractionView.ActionListener.ActionListenerAdapter() {

        /**
         * The shake info is stored before the click is handled, so handleClick can use it, and
         * shaking is then turned off so one finished shake produces one click.
         */
        override fun onShakeFinished(info: ShakeInfo?) {
            feedView.setShakeInfo(info)
            feedView.handleClick(3)
            view.setEnableShake(false)
        }

        override fun onShakeStart() {
            feedView.handleClick(1)
        }

        override fun onShakeCollect() {
            feedView.handleClick(4)
        }

        override fun onShakeCancel() {
            feedView.handleClick(5)
        }
    }
}
