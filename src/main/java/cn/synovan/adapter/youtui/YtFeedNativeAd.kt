/*
 * Presents a NativeAdData as a self-rendered, non-express native ad in the mediation SDK. The
 * constructor copies the ad's title, description, images and app compliance details into the base
 * class, and its ecpm as well under client bidding. It also hooks the ad's video view, when there
 * is one, so that playback events are forwarded. registerView later registers a new FrameLayout
 * and the clickable views with NativeAdData and attaches that frame to the mediation container.
 * After that, clicks and exposures are forwarded as call* reports.
 */
package cn.synovan.adapter.youtui

import L0.AdInteractionListener
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.util.parseDoubleOrZero
import cn.garsano.android.weather.common.util.LogUtil
import com.alliance.ssp.ad.api.NMPlayerView
import com.alliance.ssp.ad.api.NativeAdData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd

/**
 * 优推原生广告
 */
class YtFeedNativeAd(
    var nativeAdData: NativeAdData,
    var adSlot: AdSlot?,
    var context: Context
) : MediationCustomNativeAd() {

    private val TAG = YtFeedNativeAd::class.java.simpleName

    /**
     * Turns player events into mediation video reports. Loading, ready and stop are only logged,
     * and errors carry a fixed message because the player supplies only a code.
     */
    private val videoViewListener: NMPlayerView.VideoViewListener = object : NMPlayerView.VideoViewListener {
        override fun onVideoCompleted() {
            LogUtil.debug(TAG, "onVideoCompleted")
            callVideoCompleted()
        }

        override fun onVideoError(i: Int) {
            LogUtil.debug(TAG, "onVideoError code=" + i)

            callVideoError(i, "onVideoError")
        }

        override fun onVideoLoading() {
            LogUtil.debug(TAG, "onVideoLoading")
        }

        override fun onVideoPause() {
            LogUtil.debug(TAG, "onVideoPause")
            callVideoPause()
        }

        override fun onVideoReady() {
            LogUtil.debug(TAG, "onVideoReady")
        }

        override fun onVideoResume() {
            LogUtil.debug(TAG, "onVideoResume")
            callVideoResume()
        }

        override fun onVideoStart() {
            LogUtil.debug(TAG, "onVideoReady")
            callVideoStart()
        }

        override fun onVideoStop() {
            LogUtil.debug(TAG, "onVideoStop")
        }
    }

    init {
        setExpressAd(false)
        setSource("yt")

        // Name, permissions link, privacy agreement and version go into the app info directly.
        // Intro and publisher go into the extra map under the keys AppIntro and AppPublisher.
        val mediationNativeAdAppInfo = MediationNativeAdAppInfo()
        mediationNativeAdAppInfo.setAppName(nativeAdData.appName)
        mediationNativeAdAppInfo.setPermissionsUrl(nativeAdData.permissionsUrl)
        mediationNativeAdAppInfo.setPrivacyAgreement(nativeAdData.privacyAgreement)
        mediationNativeAdAppInfo.setVersionName(nativeAdData.versionName)
        val appInfoExtra: MutableMap<String, Any> = HashMap()
        appInfoExtra["AppIntro"] = nativeAdData.appIntro
        appInfoExtra["AppPublisher"] = nativeAdData.appPublisher
        mediationNativeAdAppInfo.setAppInfoExtra(appInfoExtra)
        setNativeAdAppInfo(mediationNativeAdAppInfo)

        // A bidding price is set only when the base class reports client bidding, and the ecpm is
        // parsed with parseDoubleOrZero.
        if (isClientBidding) {
            val ecpm = nativeAdData.ecpm
            setBiddingPrice(parseDoubleOrZero(ecpm))
        }

        setTitle(nativeAdData.title)
        setDescription(nativeAdData.description)
        setAdImageMode(3)
        setImageList(nativeAdData.imageList)


        // If getVideoView returns null, no video callbacks are forwarded for this ad.
        nativeAdData.getVideoView(context)?.setNMApAdNativeVideoviewListener(videoViewListener)

    }

    override

    /**
     * Runs the base registration first. It then creates a FrameLayout that matches its parent and
     * hands it to NativeAdData together with a copy of the clickable views; a null clickable list
     * is passed on as null.
     */
    fun registerView(
        activity: Activity?,
        container: ViewGroup?,
        clickableViews: List<View>?,
        nonClickableViews: List<View>?,
        creativeViews: List<View>?,
        mediationViewBinder: MediationViewBinder?
    ) {
        super.registerView(
            activity,
            container,
            clickableViews,
            nonClickableViews,
            creativeViews,
            mediationViewBinder
        )

        val view = FrameLayout(context)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // The interaction listener is the only path by which clicks and exposures of this ad reach
        // the mediation layer.
        nativeAdData.registerViewForInteraction(
            activity,
            view,
            clickableViews?.let { ArrayList(it) },

            object : AdInteractionListener {
                override fun onAdClicked() {
                    LogUtil.debug(TAG, "onAdClicked")
                    callAdClick()
                }

                override fun onAdExposed() {
                    LogUtil.debug(TAG, "onAdExposed")
                    callAdShow()
                }
            })
        // The frame is attached last. If the container is null, the frame is never added to the
        // view hierarchy.
        container?.addView(view)
    }
}
