/*
 * Adapts a loaded LTDrawAd into a GroMore express native ad. The constructor routes the ad's show,
 * click, render-failure and close events to the mediation callbacks. render() builds a
 * DrawAdKeView on the background executor and reports success, and getExpressView() hands that
 * view to the mediation layer. getExpressView returns null until render's background task has
 * assigned the view, so render has to run first.
 */
package com.elvazo.gromoreadapter

import android.content.Context
import android.view.View
import cn.garsano.android.weather.common.util.LogUtil
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener
import com.elvazo.ltsdk.core.load.draw.LTDrawAd
import executor.BackgroundExecutor

class LTAdDrawGroMoreExpressAd(context: Context, ltDrawAd: LTDrawAd) :
    MediationCustomNativeAd() {
    private val TAG = "LiteMob"

    private var ltDrawAd: LTDrawAd? = ltDrawAd
    private var mContext: Context? = context
    private var drawAdKeView: DrawAdKeView? = null
    var mDislikeCallback: IMediationDislikeCallback? = null

    init {
        isExpressAd = true
        source = TAG

        // The listener is registered at construction, so events reach the mediation callbacks
        // regardless of whether render has run.
        this.ltDrawAd!!.setLTAdEventListener(object : LTAdDrawNativeEventListener {
            override fun onAdShow() {
                callAdShow()
            }

            override fun onAdClicked() {
                callAdClick()
            }

            override fun onAdRenderFail(code: Int, msg: String?) {
                callRenderFail(null, code, msg)
            }

            override fun onClosed() {
                // Closing the ad is reported as a dislike with code -1 and a fixed reason text.
                callDislikeSelected(-1, "ks信息流模板dislike接口无关闭原因")
            }
        })
    }

    override fun getExpressView(): View? {
        LogUtil.log(TAG, "getExpressView view=$drawAdKeView")
        return drawAdKeView
    }

    override fun render() {
        super.render()
        BackgroundExecutor.execute {
            if (ltDrawAd != null) {
                drawAdKeView = DrawAdKeView(mContext!!, ltDrawAd)
                // Fixed size values -1f and -2f are reported instead of measured ones, and the ad
                // is only shown later, when the view gets attached.
                callRenderSuccess(-1f, -2f)
                LogUtil.log(TAG, "express render success")
            } else {
                callRenderFail(null, 0, "render fail")
                LogUtil.log(TAG, "express render failed")
            }
        }
    }
}
