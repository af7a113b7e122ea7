/*
 * Adapts the alliance SDK's feed ads to the mediation layer's custom native loader. load checks
 * for an Activity, then on BackgroundExecutor creates an AllianceAd and fills AdParams with the
 * configured slot id. It then requests either a native feed ad or an express feed ad, depending on
 * isNativeAd() and isExpressRender(). Each SDK listener reports back through callLoadSuccess with
 * a one-element list wrapping the returned ad, or through callLoadFail. The created AllianceAd is
 * kept in saAllianceAd, so receiveBidResult, which mediation calls later, sends its win or loss
 * notice to that same ad instance.
 */
package cn.synovan.adapter.youtui

import sdk.AdParams
import sdk.AllianceAd
import sdk.AllianceSdk
import expressfeed.ExpressFeedAdData
import expressfeed.ExpressFeedAdListener
import nativefeed.NativeFeedAdListener
import android.app.Activity
import android.content.Context
import app.util.parseDoubleOrZero
import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil
import com.alliance.ssp.ad.api.a_2
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import executor.BackgroundExecutor

class YTFeedLoader : MediationCustomNativeLoader() {
    val TAG = YTFeedLoader::class.java.simpleName

    /**
     * Written on the background thread in load and read in receiveBidResult. It holds the ad of
     * the most recent load, and while it is null, bid results send no notice.
     */
    private var saAllianceAd: AllianceAd? = null
    /**
     * Set only in the express branch, from the accepted express view width; both fields keep the
     * value of the last express load.
     */
    private var width = 0
    private var height = 0


    /**
     * The Activity check runs on the caller's thread, so a null or non-Activity context fails at
     * once without touching the SDK. Everything after it runs on BackgroundExecutor, and the SDK
     * listeners call back when the request finishes.
     */
    override fun load(
        context: Context?,
        slot: AdSlot,
        config: MediationCustomServiceConfig
    ) {
        LogUtil.debug(TAG, "load")
        if (context != null && context is Activity) {
            BackgroundExecutor.execute {
                saAllianceAd = AllianceSdk.getInstance().createAd(context)
                if (saAllianceAd != null) {
                    val saAllianceAdParams = AdParams()
                    saAllianceAdParams.setSlotId(config.adnNetworkSlotId)
                    saAllianceAdParams.setSupportDeepLink(true)

                    // Native is checked first, so when isNativeAd() and isExpressRender() are both
                    // true, the native request is made.
                    if (isNativeAd()) {
                        saAllianceAd?.loadNativeFeedAd(
                            saAllianceAdParams,
                            object : NativeFeedAdListener {
                                override fun onResourceLoad() {

                                }

                                // The SDK's error code and message go to mediation unchanged, so
                                // mediation sees the SDK's own codes rather than Const.LOAD_ERROR.
                                override fun onError(p0: Int, p1: String?) {
                                    LogUtil.warn(TAG, "onError, error code = $p0, error msg = $p1")
                                    callLoadFail(p0, p1)
                                }

                                // A non-null result is wrapped, with the slot and Activity, into a
                                // single YtFeedNativeAd; unlike the express branch, no price is
                                // attached here.
                                override fun onNativeFeedAdLoad(saAllianceNativeFeedAdData: a_2?) {
                                    if (saAllianceNativeFeedAdData == null) {
                                        callLoadFail(
                                            Const.LOAD_ERROR,
                                            "load fail, saAllianceNativeFeedAdData is null"
                                        )
                                        LogUtil.debug(
                                            TAG,
                                            "load fail, saAllianceNativeFeedAdData is null"
                                        )
                                    } else {
                                        LogUtil.debug(TAG, "YtFeedNativeAd loadSuccess ")
                                        callLoadSuccess(
                                            arrayListOf(
                                                YtFeedNativeAd(
                                                    saAllianceNativeFeedAdData,
                                                    slot,
                                                    context
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    } else if (isExpressRender()) {
                        // 高度同样取期望宽度
                        width = slot.expressViewAcceptedWidth.toInt()
                        height = slot.expressViewAcceptedWidth.toInt()
                        val imgWidth = width
                        val imgHeight = height
                        // A negative size fails the load before any SDK request. return@execute
                        // leaves only the background lambda, so no listener is registered.
                        if (imgWidth < 0 || imgHeight < 0) {
                            callLoadFail(Const.LOAD_ERROR, "img size not set or set error")
                            return@execute
                        }
                        // Because both dimensions come from the accepted width, a slot 360 wide
                        // requests a 360 by 360 image.
                        saAllianceAdParams.setImageWidth(imgWidth)
                        saAllianceAdParams.setImageHeight(height)

                        LogUtil.debug(
                            TAG,
                            "loadSAExpressFeedAd img_width=" + width + " view_width=" + slot.expressViewAcceptedWidth
                        )

                        saAllianceAd?.loadExpressFeedAd(
                            saAllianceAdParams,
                            null,
                            object : ExpressFeedAdListener {
                                override fun onResourceLoad() {

                                }

                                override fun onError(p0: Int, p1: String?) {
                                    LogUtil.warn(TAG, "onError, error code = $p0, error msg = $p1")
                                    callLoadFail(p0, p1)
                                }

                                // A null or empty list fails the load; otherwise only element 0
                                // becomes an ad, and any further elements are ignored.
                                override fun onExpressFeedAdLoad(saAllianceExpressFeedAdData: MutableList<ExpressFeedAdData>?) {
                                    if (saAllianceExpressFeedAdData.isNullOrEmpty()) {
                                        callLoadFail(
                                            Const.LOAD_ERROR,
                                            "load fail, SAExpressFeedAd is null"
                                        )
                                        LogUtil.debug(TAG, "SAExpressFeedAd is null")
                                    } else {
                                        LogUtil.debug(TAG, "YtFeedExpressAd loadSuccess ")
                                        // The price handed to YtFeedExpressAd comes from the first
                                        // ad's eCPM string: "12.5" becomes 12.5 through
                                        // parseDoubleOrZero, while a null eCPM passes null without
                                        // parsing.
                                        callLoadSuccess(
                                            arrayListOf(
                                                YtFeedExpressAd(
                                                    saAllianceExpressFeedAdData[0],
                                                    slot,
                                                    context,
                                                    saAllianceExpressFeedAdData[0].eCPM?.let {
                                                        parseDoubleOrZero(
                                                            it
                                                        )
                                                    }
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    } else {
                        LogUtil.warn(TAG, "not available feed ad type")
                    }
                } else {
                    callLoadFail(Const.LOAD_ERROR, "create SAAllianceAd fail")
                    LogUtil.debug(TAG, "create SAAllianceAd fail")
                }
            }

        } else {
            LogUtil.debug(TAG, "load error context is not activity")
            callLoadFail(Const.LOAD_ERROR, "p0 is not activity")
        }
    }

    /**
     * Copies adm into a fresh HashMap, then sends a win notice when p0 is true and a loss notice
     * otherwise. Both notices use CNY and AdnTypeEnum.OTHER_ADN, with the winning price narrowed
     * from Double to Float.
     */
    override fun receiveBidResult(
        p0: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        adm: MutableMap<String, Any>?
    ) {
        super.receiveBidResult(p0, winnerPrice, loseReason, adm)
        val bidAdm = HashMap<String, Any>()
        // A failure while copying adm is only logged, so the notice is still sent with an empty
        // map; a null adm also gives an empty map.
        try {
            adm?.toMap()?.let { bidAdm.putAll(it) }
        } catch (e: Exception) {
            LogUtil.error(e.message)
        }
        if (p0) {
            saAllianceAd?.sendWinNotice(
                winnerPrice.toFloat(),
                CurrencyEnum.CNY,
                AdnTypeEnum.OTHER_ADN,
                bidAdm
            )
        } else {
            // Only a loseReason of exactly 1 maps to PRICE_LOW; any other value, for example 0 or
            // 2, is reported as LOAD_TIMEOUT.
            saAllianceAd?.sendLossNotice(
                winnerPrice.toFloat(), CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN,
                if (loseReason == 1) LoseReasonEnum.PRICE_LOW else LoseReasonEnum.LOAD_TIMEOUT,
                bidAdm
            )
        }
    }
}
