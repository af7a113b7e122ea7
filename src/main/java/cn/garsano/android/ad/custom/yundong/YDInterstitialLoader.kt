/*
 * Adapts an AdView interstitial to the mediation custom-interstitial contract. load builds a
 * fixed-size request for the mediation slot id and maps each AdView listener event to the matching
 * mediation callback: ready becomes load success, failure becomes load fail, and show, click and
 * dismiss map to their own callbacks. The created AdView is kept in a field that isReadyCondition,
 * showAd and onDestroy read. load must therefore run first; before it does, those calls see null.
 */
package cn.garsano.android.ad.custom.yundong

import android.app.Activity
import android.content.Context
import cn.garsano.android.weather.common.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.open.ad.polyunion.bean.CAdInfo
import com.open.ad.polyunion.listener.AdViewListener
import com.open.ad.polyunion.view.AdRequestConfig
import com.open.ad.polyunion.view.AdView

class YDInterstitialLoader : MediationCustomInterstitialLoader() {
    private var interstialAd: AdView? = null
    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        mediationCustomServiceConfig: MediationCustomServiceConfig
    ) {
        // AdView needs an Activity here. Any other context reports a load failure and returns.
        if (context !is Activity) {
            callLoadFail(9999, "context is not an Activity")
            return
        }
        // The request is 300 by 300 dp whatever the screen size.
        val config = AdRequestConfig.Builder()
            .AdType(20151020)
            .slotId(mediationCustomServiceConfig.adnNetworkSlotId)
            .widthDp(300)
            .heightDp(300)
            .build()
        interstialAd = AdView(context, config).apply {
            setListener(object : AdViewListener {
                override fun onAdClick() {
                    callInterstitialAdClick()
                }

                override fun onAdFailed(msg: String?) {
                    callLoadFail(9999, msg)
                }

                // Under client bidding (biddingType 1) the SDK price is passed on as the bid,
                // clamped so that a negative value becomes 0.0. For example, -5 reports 0.0 and
                // 120 reports 120.0. Other bidding types report success without a price.
                override fun onAdReady(price: Int) {
                    if (isClientBidding()) {
                        var p = price.toDouble()
                        if (p < 0) p = 0.0
                        callLoadSuccess(p)
                    } else callLoadSuccess()
                }

                override fun onAdShow(cAdInfo: CAdInfo?) {
                    callInterstitialShow()
                }

                override fun onAdDismissed(s: String?) {
                    callInterstitialClosed()
                }
            })
        }
    }

    fun isClientBidding(): Boolean {
        return biddingType == 1
    }

    //是否准备好
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        Log.e("CLOOOUD_POLY", "isReadyCondition: " + (interstialAd == null))
        // Readiness here means only that load has created the AdView, not that onAdReady has
        // fired.
        return if (interstialAd != null) MediationConstant.AdIsReadyStatus.AD_IS_READY else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
    }

    override fun showAd(activity: Activity?) {
        interstialAd?.let {
            it.showInterstialAd(activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        interstialAd?.let {
            it.onDestroyAd()
        }
    }
}
