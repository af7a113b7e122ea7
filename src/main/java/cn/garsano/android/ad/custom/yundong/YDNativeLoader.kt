/*
 * Loads native feed ads through the AdView SDK's NativeAd for a mediation custom native slot. load
 * sizes the request to the screen width. When the SDK answers, it wraps each response in a
 * CFeedNativeAD and hands the whole list to callLoadSuccess. It reports callLoadFail when the list
 * is empty or the SDK fails. Under client bidding, each wrapper carries its own clamped price.
 */
package cn.garsano.android.ad.custom.yundong

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.open.ad.polyunion.listener.NativeAdsListener
import com.open.ad.polyunion.view.AdRequestConfig
import com.open.ad.polyunion.view.NativeAd
import com.open.ad.polyunion.view.NativeAdsResponse

class YDNativeLoader : MediationCustomNativeLoader() {
    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        mediationCustomServiceConfig: MediationCustomServiceConfig?,
    ) {
        adm
        extraDataNoParse
        // The first entry of adSize feeds widthDp below; height is passed as 0.
        val adSize = Util.getScreenSizeInDP(context)

        val builder = AdRequestConfig.Builder()
        val config =
            builder.AdType(20151020)
                .slotId(mediationCustomServiceConfig!!.adnNetworkSlotId)//广告位id，字符串型
                .isVideoVoiceOn(false)
                .requestCount(1)//请求数量
                .widthDp(adSize[0])//单位是dp
                .heightDp(0)
                .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                .showDownloadConfirmDialog(true)
                .build()
        NativeAd(context!!, config).apply {
            this.setListener(object : NativeAdsListener {
                override fun onAdReady(list: List<NativeAdsResponse>) {
                    // An empty response is turned into a load failure, so mediation never receives
                    // an empty success list.
                    if (list.size == 0) {
                        callLoadFail(9999, "没有返回数据")
                    } else {
                        val arrayList: MutableList<CFeedNativeAD> = ArrayList()
                        for (nativeAdsResponse in list) {
                            val feedNativeAd = CFeedNativeAD(context, nativeAdsResponse)
                            if (isClientBidding()) {
                                var price = nativeAdsResponse.price
                                // Negative prices are clamped, so -1.5 becomes 0.0 while 3.2 stays
                                // 3.2. Without client bidding, biddingPrice is not assigned at
                                // all.
                                if (price < 0) {
                                    price = 0.0
                                }
                                feedNativeAd.biddingPrice = price
                            }
                            arrayList.add(feedNativeAd)
                        }
                        callLoadSuccess(arrayList)
                    }
                }

                override fun onAdFailed(s: String) {
                    Log.e("CLOOOUDAD", "NativeAd onAdFailed: $s")
                    callLoadFail(9999, s)
                }
            })
        }
    }

    fun isClientBidding(): Boolean {
        return biddingType == 1
    }
}
