/*
 * Adapts a Mob SDK native icon ad into a custom banner for the ByteDance mediation SDK. load
 * starts a background request using the mediation slot id, and the listener built by iconListener
 * reports each load result, exposure and click back to mediation. The loaded ad is kept in iconAd,
 * which getAdView reads later, so a view exists only after a successful load.
 */
package cn.garsano.android.ad.custom.mobad

import android.content.Context
import android.util.Log
import android.view.View

import cn.garsano.android.weather.common.thread.GlobalTask
import cn.garsano.android.weather.module.app.MainApp

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.mob.ad.AdParam
import com.mob.ad.MobAd
import com.mob.ad.NativeAd
import com.mob.ad.NativeAdListener

class MobCustomerFloat : MediationCustomBannerLoader() {
    val TAG = this::class.java.simpleName

    private var iconAd: NativeAd? = null

    override fun load(context: Context?, adSlot: AdSlot?, mediationCustomServiceConfig: MediationCustomServiceConfig) {
        // The request runs on GlobalTask's background thread, and results come back only through
        // the listener callbacks.
        GlobalTask.background {
            val id: String? = mediationCustomServiceConfig.adnNetworkSlotId
            val adParam = AdParam.Builder(id).build()
            // The activity may be null if the app holds no current activity reference; it is
            // passed on as it is.
            val activity = MainApp.instance.getCurActRef()?.get()
            val loader = MobAd.createNativeIconLoader(activity, adParam, iconListener(id))
            loader.loadAd()
        }
    }

    private fun iconListener(id: String?) = object : NativeAdListener {
        override fun onAdError(code: Int, message: String?) {
            Log.d(TAG, "bannerAd floatAd id:$id onAdError($code, $message)")
            // A null message becomes the text "null" through toString.
            callLoadFail(code, message.toString())
        }

        override fun onNativeAdLoad(ad: NativeAd?) {
            Log.d(TAG, "bannerAd floatAd onAdLoaded($ad)")
            iconAd = ad
            // When biddingType is 1, success is reported with a fixed price of 400.0; otherwise
            // success is reported without a price.
            if (biddingType == 1) {
                callLoadSuccess(400.0)
            } else {
                callLoadSuccess()
            }
        }

        override fun onAdExposure() {
            Log.d(TAG, "bannerAd floatAd onAdExposure()")
            // Forwarding exposure lets mediation count the banner as shown.
            callBannerAdShow()
        }

        override fun onAdClosed() {
            Log.d(TAG, "bannerAd floatAd onAdClosed()")
        }

        override fun onAdClick() {
            Log.d(TAG, "bannerAd floatAd onAdClick()")
            callBannerAdClick()
        }
    }

    override fun getAdView(): View? {
        val iv = iconAd
        val view = if (iv != null) {
            val view = iv.view
            Log.d(TAG, "bannerAd floatAd getAdView() $view")
            view
        } else {
            Log.d(TAG, "bannerAd floatAd getAdView() null")
            null
        }
        return view
    }
}
