/*
 * Adapts an AdView splash ad to the mediation custom-splash contract. load creates an empty
 * RelativeLayout and hands it to the SDK as the splash container, in a request sized to the
 * screen. Both the AdView and that container are kept in fields. showAd later attaches the same
 * container to the host ViewGroup at full size and asks the AdView to show, so load must come
 * before showAd. Listener events map to mediation callbacks, and a dismiss is reported as a skip.
 */
package cn.garsano.android.ad.custom.yundong

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import cn.garsano.android.weather.common.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.open.ad.polyunion.bean.CAdInfo
import com.open.ad.polyunion.listener.AdViewListener
import com.open.ad.polyunion.view.AdRequestConfig
import com.open.ad.polyunion.view.AdView

class YDSplashLoader : MediationCustomSplashLoader() {
    private val TAG: String = javaClass.simpleName
    private var splash: AdView? = null

    private var mSplashRootContainer: RelativeLayout? = null

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        mediationCustomServiceConfig: MediationCustomServiceConfig
    ) {
        Log.e(TAG, "isReadyCondition: context is Activity" + (context is Activity))
        if (context !is Activity) {
            callLoadFail(9999, "context is not an Activity")
            return
        }
        // Created with the application context and passed to the request below; this same instance
        // is the one showAd adds to the host view.
        mSplashRootContainer = RelativeLayout(context.applicationContext)
        val adSize = Util.getScreenSizeInDP(context)
        val config = AdRequestConfig.Builder()
            .AdType(20151019)
            .requestTimeOutMillis(10000L)//请求的超时时间
            .slotId(mediationCustomServiceConfig.adnNetworkSlotId)
            .widthDp(adSize[0])
            .heightDp(adSize[1])
            .splashContainer(mSplashRootContainer)
            .build()
        splash = AdView(context, config).apply {
            setListener(object : AdViewListener {
                override fun onAdClick() {
                    callSplashAdClicked()
                    Log.e(TAG, "onAdClick ")
                }

                override fun onAdFailed(msg: String) {
                    callLoadFail(9999, msg)
                    Log.e(TAG, "onAdFailed: msg=$msg")
                }

                override fun onAdReady(price: Int) {
                    Log.e(TAG, "onAdReady: price=$price")
                    // Same clamp as the other loaders: with biddingType 1 a price of -3 is
                    // reported as 0.0 and 80 as 80.0. Otherwise success carries no price.
                    if (biddingType == 1) {
                        var p = price.toDouble()
                        if (p < 0) p = 0.0
                        callLoadSuccess(p)
                    } else callLoadSuccess()
                }

                override fun onAdShow(cAdInfo: CAdInfo) {
                    callSplashAdShow()
                    Log.e(TAG, "onAdShow: ")
                }

                // Any dismissal is reported to mediation as callSplashAdSkip.
                override fun onAdDismissed(s: String) {
                    callSplashAdSkip()
                    Log.e(TAG, "onAdDismissed: msg=$s")
                }
            })
        }
    }

    //是否准备好
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        Log.e(TAG, "isReadyCondition: " + (splash == null))
        return if (splash != null) {
            MediationConstant.AdIsReadyStatus.AD_IS_READY
        } else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
    }

    override fun showAd(viewGroup: ViewGroup?) {
        Log.e(TAG, "showAd: ${splash == null}")
        // Does nothing when load has not created the AdView or no host view is given, so the
        // container is never attached without an ad to show.
        if (splash != null && viewGroup != null) {
            viewGroup.addView(
                mSplashRootContainer, RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            )
            splash!!.showSplashAd()
        }
    }
}
