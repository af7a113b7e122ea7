/*
 * Bridges an event-driven ad object into the mediation SDK as an express native ad. The
 * constructor registers this object as both the ad's interaction listener and its media listener.
 * Click, show, close, render and video callbacks therefore come back here and are forwarded as the
 * matching call* reports. Rendering and destruction are posted to the background executor. The
 * rendered view exists only after onRenderSuccess stores it, so getExpressView returns null before
 * then.
 */
package cn.synovan.adapter.youtui

import N0.DetailViewTypes
import N0.Media
import N0.ExpressAdListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.ScreenUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import executor.BackgroundExecutor

/**
 * Wraps a DetailViewTypes ad as a mediation express ad. When ecpm is non-null it is reported as the
 * bidding price.
 */
class YtFeedExpressAd(
    var ad: DetailViewTypes?,
    adSlot: AdSlot?,
    var context: Context?,
    ecpm: Double?
) : MediationCustomNativeAd(), Media,
    ExpressAdListener {

    private val TAG = YtFeedExpressAd::class.java.simpleName
    /**
     * When the ad is closed, its children are removed but the reference itself is kept.
     */
    private var expressView: View? = null

    init {
        setExpressAd(true)
        setSource("yt")
        ad?.setAdListener(this)
        ad?.setMediaListener(this)
        if (ecpm != null) {
            setBiddingPrice(ecpm)
        }
    }

    override fun getExpressView(): View? {
        LogUtil.debug(TAG, "getExpressView")
        if (expressView == null)
            LogUtil.warn(TAG, "ad view is null, please check if load/render is finish")

        return expressView
    }

    override fun hasDislike(): Boolean {
        return true
    }

    /**
     * Readiness depends only on whether ad is still held, so it reports not ready once the task
     * posted by onDestroy has run.
     */
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        return if (ad==null) {
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } else {
            MediationConstant.AdIsReadyStatus.AD_IS_READY
        }
    }

    override fun onAdClick() {
        LogUtil.debug(TAG, "onAdClick")
        callAdClick()
    }

    override fun onAdClose() {
        LogUtil.debug(TAG, "onAdClose")
        // A close is reported as a dislike with code 1 and a fixed reason, and the rendered
        // content is then removed from the express view.
        callDislikeSelected(1, "用户不感兴趣")
        (expressView as ViewGroup?)?.removeAllViews()
    }

    override fun onAdShow() {
        LogUtil.debug(TAG, "onAdShow")
        callAdShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destruction runs later on the background executor, so ad stays non-null, and
        // isReadyCondition keeps reporting ready, until the posted task runs.
        BackgroundExecutor.post {
            ad?.destroy()
            ad = null
        }
    }

    override fun onRenderFail(i: Int, s: String?) {
        LogUtil.debug(TAG, "onRenderFail code=" + i + " ,msg=" + s)
        callRenderFail(null, i, s)
    }

    override fun onRenderSuccess(view: View?) {
        LogUtil.debug(TAG, "onRenderSuccess")
        expressView = view
        // The reported width is the screen width in dp minus 60, so a 360 dp screen gives 300f.
        // The height is passed as 0f.
        val width: Float = ScreenUtil.getScreenWidthDp(context) - 60f
        callRenderSuccess(width, 0f)

    }

    override fun onVideoComplete() {
        LogUtil.debug(TAG, "onVideoComplete")
        callVideoCompleted()
    }

    override fun onVideoError(i: Int, s: String?) {
        LogUtil.debug(TAG, "onVideoError code=" + i + " ,msg=" + s)
        callVideoError(i, s)
    }

    /**
     * Only logged; nothing is forwarded to the mediation layer.
     */
    override fun onVideoLoad() {
        LogUtil.debug(TAG, "onVideoLoad")
    }

    override fun onVideoPause() {
        LogUtil.debug(TAG, "onVideoPause")
        callVideoPause()
    }

    override fun onVideoResume() {
        LogUtil.debug(TAG, "onVideoResume")
        callVideoResume()
    }

    override fun onVideoStartPlay() {
        LogUtil.debug(TAG, "onVideoStartPlay")
        callVideoStart()
    }

    /**
     * After the base render, the ad's own render is posted. Its result comes back through
     * onRenderSuccess or onRenderFail, because this object was registered as the ad's listener in
     * init.
     */
    override fun render() {
        super.render()
        BackgroundExecutor.post {
            ad?.render()
        }
    }

}
