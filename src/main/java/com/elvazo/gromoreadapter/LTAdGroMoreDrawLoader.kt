/*
 * Loads draw ads from LTAdSdk for GroMore custom mediation. load() builds a single-ad 1080x1920
 * request for the configured network slot id on the background executor. On success it wraps the
 * ad in LTAdDrawGroMoreExpressAd and reports a one-element list, and on failure it passes the code
 * and message to callLoadFail. Bid results are only logged.
 */
package com.elvazo.gromoreadapter

import android.content.Context
import cn.garsano.android.weather.common.util.LogUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.elvazo.ltsdk.core.LTAdSdk
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoadListener
import com.elvazo.ltsdk.core.load.draw.LTDrawAd
import com.elvazo.ltsdk.core.load.slot.LTAdSlot
import executor.BackgroundExecutor

class LTAdGroMoreDrawLoader : MediationCustomNativeLoader() {
    val TAG = "LiteMob"

    /**
     * True only when biddingType is 1; isServerBidding checks for 2, so any other value makes both
     * false.
     */
    fun isClientBidding(): Boolean {
        val reqType = biddingType == 1
        return reqType
    }

    fun isServerBidding(): Boolean {
        val reqType = biddingType == 2
        return reqType
    }
    override fun load(
        context: Context,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig
    ) {
        LogUtil.log(TAG, "start load native ad")
        val adm = this.adm
        val localExtra = this.extraDataNoParse

        BackgroundExecutor.execute({
            val slot = LTAdSlot.Builder()
                .setAdId(serviceConfig.adnNetworkSlotId)
                .setRequestAdSize(1080, 1920)
                .setAdCount(1)
                .build()
            LTAdSdk.getInstance().getLTAdDrawLoader(slot,object :
                LTAdDrawLoadListener {
                override fun onAdLoadFailed(code: Int, msg: String?) {
                    LogUtil.log(TAG, "native ad load failed code" + code + " msg=" + msg)
                    callLoadFail(code, msg)
                }

                override fun onLoaded(ltAd: LTDrawAd) {
                    LogUtil.log(TAG, "native ad onLoaded $ltAd ecpm=${ltAd.ecpm}")
                    val list = ArrayList<MediationCustomNativeAd>()

                    val ltAdDrawGroMoreExpressAd = LTAdDrawGroMoreExpressAd(context,ltAd)
                    // The ad's ecpm becomes its bidding price only under client bidding; otherwise
                    // no price is set here.
                    if(isClientBidding()){
                        ltAdDrawGroMoreExpressAd.setBiddingPrice(ltAd.ecpm)
                    }

                    list.add(ltAdDrawGroMoreExpressAd)
                    callLoadSuccess(list)
                }

            })

        })


    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        adnId: MutableMap<String, Any>?
    ) {
        // The winner price, lose reason and map are not acted on; only the win flag is logged.
        LogUtil.log(TAG, "receiveBidResult win="+win)
    }

}
