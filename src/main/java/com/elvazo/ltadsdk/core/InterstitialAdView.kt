/*
 * Builds the interstitial ad view. The constructor inflates the layout and wires the action,
 * compliance, close and feedback children to the inherited click, show and close handlers. It also
 * sizes the image to a 9:16 frame once the view is posted. setData is expected next: it hands the
 * ad to the superclass and asks AdManager to show it. It then loads the image, timing the download
 * for event reporting, and configures shake, slide, compliance and feedback from the ad. Losing
 * window focus before the ad is marked shown is reported as a show failure.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.adx.ui.view.AdFeedbackEntryView
import com.elvazo.ltadsdk.adx.ui.view.AdxComplianceView
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.ui.view.AdInteractionView

/**
 * 插屏广告视图
 */
class InterstitialAdView : InterstitialAdView2 {
    /**
     * Assigned from the inflated layout in the constructor, so setData and the posted callbacks
     * can use these without an initialization check.
     */
    lateinit var imageView: ImageView
    lateinit var actionView: AdInteractionView

    lateinit var complianceView: AdxComplianceView
    lateinit var feedbackView: AdFeedbackEntryView

    /**
     * Every instance needs an AttributeSet argument, which may be null; the two-argument form
     * passes a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root attaches the layout's children to this view, which is why
        // the findViewById calls below resolve.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ltad_layout_interstitial_ad_image_view, this)

        actionView = findViewById(R.id.syad_action_view)
        actionView.setFrom("interstitial")
        // Each gesture passes its own code to performClick, and exposure is ignored. A shake
        // stores its ShakeInfo before code 3 is sent.
        actionView.setOnActionListener(object : AdInteractionView.ActionListener {
            override fun onExpose() {
            }

            override fun onActionClick() {
                performClick(1)
            }

            override fun onDownloadClick() {
                performClick(4)
            }

            override fun onFullClick() {
                performClick(2)
            }

            override fun onShakeTriggered(shakeInfo: ShakeInfo?) {
                setShakeInfo(shakeInfo)
                performClick(3)
            }
        })
        complianceView = findViewById(R.id.syad_compliance_view)
        // The lambda reads clickInfo when the compliance view asks, not when it is wired, so it
        // returns the latest value.
        complianceView.setOnGetClickInfo {
            clickInfo
        }
        complianceView.setOnClickCallback {
            tryShow()
        }
        // Orientation is captured once here, and the posted sizing block uses this value, so a
        // later rotation does not resize the image.
        val orientation = context.resources.configuration.orientation
        LogOutput.log("orientation=$orientation")
        imageView = findViewById(R.id.syad_iv_interstitial_image)
        // Sizing is deferred until the message queue runs, after the inflate. In landscape the
        // height is a screen size minus 40dp and the width is 9/16 of it. In portrait the width is
        // a screen size minus 120dp and the height is 16/9 of it. For example, if getScreenHeight
        // returns 1080 and 120dp is 360px, the width is 720 and the height is 1280. With no layout
        // params, the image keeps its inflated size.
        imageView.post {
            val width: Int
            val height: Int
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // land
                height = ScreenUtil.getScreenWidth(context) - DisplayUtils.instance.dpToPx(40)
                width = (height * 9f / 16).toInt()
            } else { // port
                width = ScreenUtil.getScreenHeight(context) - DisplayUtils.instance.dpToPx(3 * 40)
                height = (width * 16f / 9).toInt()
            }
            LogOutput.log("width=$width, height=$height")
            LogOutput.log(
                "realWidth=${ScreenUtil.getScreenHeight(context)}, realHeight=${
                    ScreenUtil.getScreenWidth(
                        context
                    )
                }"
            )
            val layoutParams = imageView.layoutParams
            if (layoutParams != null) {
                layoutParams.width = width
                layoutParams.height = height
                imageView.layoutParams = layoutParams
            }
        }
        view.findViewById<ImageView>(R.id.syad_iv_close).setOnClickListener {
            reportClose()
        }

        actionView.post {
            actionView.setTextSizeSp(16f)
            actionView.setClickTextMargin(DisplayUtils.instance.dpToPx(15))
        }

        feedbackView = findViewById(R.id.syad_tv_ad_feedback)
    }

    /**
     * Each argument falls back to a default when adsBean is null: empty strings, a one-second
     * timeout, a ratio of 0.5 and not full screen. The lambda hands control back to showAd.
     */
    fun showAdContent() {
        AdManager.get().show(
            this,
            adsBean?.toString() ?: "",
            adsBean?.title ?: "",
            adsBean?.getTimeoutMillis(DateUtils.SECOND_IN_MILLIS) ?: DateUtils.SECOND_IN_MILLIS,
            adsBean?.getRatio(0.5f) ?: 0.5f,
            false,
            { showAd() },
            null,
            adsBean?.isFullScreen ?: false
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        try {
            super.onWindowFocusChanged(hasWindowFocus)
            val adsBean = adsBean
            // Losing focus while the ad is not yet shown sends sdk_ad_show_fail with error code 1.
            // Both try blocks keep a reporting failure from escaping the focus callback.
            if (!hasWindowFocus && null != adsBean && !adsBean.shown) {
                adsBean.also {
                    try {
                        val err = it.getEventParams()
                        err.errorCode = 1
                        EventTracker.get().onEvent("sdk_ad_show_fail", err)
                    } catch (e: Throwable) {
                        LogOutput.error(e)
                    }
                }
            }
        } catch (e: Throwable) {
            LogOutput.error(e)
        }
    }

    override fun setData(ad: AdData) {
        // Runs before anything below reads adsBean, adInfo or adData.
        super.setData(ad)
        try {
            LogOutput.log("image= ${adInfo?.adSource?.getImageInfo()?.url}")
            showAdContent()

            // 按钮禁用
            var delayMillis = 0L
            val preloadConfig = ad.source.preloadConfig
            // A delay of -1 means none, and only a positive value takes effect. With delayMillis
            // 3000, the close button stays disabled for three seconds until ShakeButtonReenabler
            // turns it back on.
            if (preloadConfig != null && preloadConfig.delayMillis != -1L) {
                delayMillis = preloadConfig.delayMillis
            }
            if (delayMillis > 0) {
                val viewReMove = findViewById<ImageView>(R.id.syad_iv_close) // 按钮
                viewReMove.isEnabled = false
                viewReMove.postDelayed(ShakeButtonReenabler(viewReMove), delayMillis)
            }
            val adsBean = adsBean
            if (adsBean != null) {
                // startTime is taken before the load starts, so both callbacks report the download
                // time as cost. With no image info, nothing is loaded and neither event is sent.
                val startTime = System.currentTimeMillis()
                val imageInfo = adsBean.getImageInfo()
                if (imageInfo != null) {
                    ImageLoader.load(imageView, imageInfo.url, object : ImageLoader.ImageLoadCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            try {
                                val cost = System.currentTimeMillis() - startTime
                                // adsBean is read again at callback time, so if it has become null
                                // no event is sent.
                                this@InterstitialAdView.adsBean?.also { ad ->
                                    val err = ad.getEventParams()
                                    err.cost = cost
                                    EventTracker.get().onEvent("sdk_ad_img_dld_suc", err)
                                }
                            } catch (ignored: Throwable) {
                            }
                        }

                        override fun onFailure(e: Throwable) {
                            try {
                                val cost = System.currentTimeMillis() - startTime
                                this@InterstitialAdView.adsBean?.also { ad ->
                                    val err = ad.getEventParams()
                                    err.cost = cost
                                    err.msg = e.stackTraceToString()
                                    EventTracker.get().onEvent("sdk_ad_img_dld_fail", err)
                                }
                            } catch (ignored: Throwable) {
                            }

                            // A failed download ends this ad. After the failure event, the
                            // interaction listener, if set, gets a render failure, and the ad is
                            // then closed.
                            val error = AdError(AdError.ERROR_INTERSTITIAL_RENDER_TEMP_IMAGE_DLD_FAIL)
                            val ad = this@InterstitialAdView.adData
                            if (ad != null) {
                                ad.interactionListener?.onInterstitialAdRenderFail(ad, error)
                            }
                            reportClose()
                        }
                    })
                }
            }

            // 配置摇动事件
            adsBean?.also { info ->
                // 配置AdInteractionView的摇动专属参数
                actionView.setShakeNeedVibrator(info.isShakeVibrator())
                // 设置摇动配置
                actionView.setShakeConfig(
                    ad.source.requestId,
                    200,
                    ad.source.isShakeEnabled
                )
                // The shake start event carries the source's shake settings, plus the time since
                // source.startTime as cost.
                actionView.setOnShakeStartCallback {
                    ad.source?.also { source ->
                        try {
                            val params = source.getEventParams()
                            params.putExtra("sensitivity", source.getSensitivity())
                            params.putExtra("mode", source.getMode())
                            params.putExtra("hitcount", source.getHitCount())
                            params.putExtra("shakev", source.getShakeV())
                            params.cost = System.currentTimeMillis() - source.startTime
                            EventTracker.get().onEvent("sdk_ad_shake_start", params)
                        } catch (e: Throwable) {
                            LogOutput.error(e)
                        }
                    }
                }
                // 启用摇动数据收集回调
                if (GlobalConfig.get().isShakeCollectEnabled) {
                    // The collection callback is set only when the global switch is on; otherwise
                    // shake data is not passed to AdEventReporter.
                    actionView.setOnShakeCollectInfoCallback { params ->
                        AdEventReporter.reportShakeInfo(
                            ad.source,
                            params
                        )
                    }
                }
                actionView.setOnGetContainerCallback { this@InterstitialAdView }
                actionView.setAllowTouchClick(ad.source.isAllowTouchClick)
                actionView.setShakeParams(
                    info.getSensitivity(),
                    info.getHitCount(),
                    info.getMode(),
                    info.getShakeThreshold(),
                    info.getShakeV()
                )
                actionView.setSlideMinDistance(info.getSlideMinDistance())

                // Applied last, once every shake, touch and slide parameter above is set.
                actionView.showType(info.getShowType(), info.isBottomAligned, info.isAppAd)
            }

            // 广告合规信息
            val appBean = adsBean?.appInfo
            // The ad icon is requested for every ad, but compliance details are filled only for
            // app ads that carry app info. Otherwise the compliance view is left as it was.
            complianceView.setNeedAdIcon(true)
            if (appBean != null && adsBean?.isAppAd == true) { // 有应用信息且为应用广告时显示合规信息
                val complianceInfo = AdCompliance.ComplianceInfo(
                    appBean.appName,
                    appBean.packageName,
                    appBean.appVersion,
                    appBean.descUrl,
                    appBean.privacyUrl,
                    appBean.permissionUrl,
                    appBean.developer,
                    appBean.appFiling
                )
                complianceView.setAdsBean(adsBean)
                complianceView.setComplianceInfo(complianceInfo)
            }
            val feedbackView = feedbackView
            // The feedback entry is shown and bound to the source only when the source has
            // feedback; otherwise it is hidden and takes no space.
            if (ad.source.hasFeedback()) {
                feedbackView.visibility = View.VISIBLE
                feedbackView.setAdsBean(ad.source)
            } else {
                feedbackView.visibility = View.GONE
            }
        } catch (e: Throwable) {
            // Any failure during setup is logged, which can leave the view partly configured
            // instead of throwing to the caller.
            LogOutput.error(e)
        }
    }

    /**
     * Re-enables the view it holds; setData uses it to turn the close button back on after the
     * configured delay.
     */
    private class ShakeButtonReenabler(private val view: ImageView) : Runnable {
        override fun run() {
            view.isEnabled = true
        }
    }
}
