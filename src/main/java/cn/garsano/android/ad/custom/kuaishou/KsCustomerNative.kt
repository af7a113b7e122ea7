/*
 * Adapts Kuaishou feed ads to the mediation SDK's custom native loader. load parses the slot id on
 * a background thread. It then requests one ad, either as a self-rendered native ad or as a
 * template feed ad; the inherited isNativeAd flag chooses which. The first result is wrapped in
 * KsCustomNativeAd or KsCustomExpressAd, with its eCPM as the bidding price. The raw Kuaishou ad
 * is kept in ksNativeAd or ksFeedAd so that receiveBidResult, called later by the mediation layer,
 * can send the winning price back to it.
 */
package cn.garsano.android.ad.custom.kuaishou

import android.content.Context
import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.NativeAdExtraData
import display.AdTemplate
import executor.BackgroundExecutor

class KsCustomerNative : MediationCustomNativeLoader() {
    val TAG = KsCustomerNative::class.java.simpleName;
    /**
     * Assigned inside load's background task, before either request is issued.
     */
    private lateinit var loader: KsLoadManager;

    /**
     * Last feed or native ad delivered by a successful load. Each stays null until its own branch
     * succeeds, and receiveBidResult uses whichever is set.
     */
    var ksFeedAd: KsFeedAd? = null
    var ksNativeAd: KsNativeAd? = null

    override fun load(context: Context?, slot: AdSlot, config: MediationCustomServiceConfig) {
        BackgroundExecutor.execute {
            val adnNetworkSlotId = config.getADNNetworkSlotId();
            // A slot id that is not a whole number, such as "abc", gives null, and the load fails
            // with Const.LOAD_ERROR before any SDK request.
            val posId = adnNetworkSlotId.toLongOrNull();
            if (posId == null) {
                callLoadFail(Const.LOAD_ERROR, "posId is null")
                return@execute;
            }
            loader = KsAdSDK.getLoadManager();
            val slotViewW = slot.expressViewAcceptedWidth;
            val slotImgW = slot.imgAcceptedWidth;
            // The image width wins when it is positive; otherwise the express view width goes
            // through AdTemplate.dpToPx. For example, imgAcceptedWidth 0 with
            // expressViewAcceptedWidth 360 uses dpToPx(context, 360), while imgAcceptedWidth 720
            // uses 720 directly.
            val width = if (slotImgW > 0) slotImgW else AdTemplate.dpToPx(context, slotViewW);
            LogUtil.log(TAG, "loadConfigFeedAd slotViewW=$slotViewW slotImgW=$slotImgW width=$width")
            if (isNativeAd) {
                // The scene asks for one ad at the computed width with height -1, with live status
                // and live style turned on in the extra data. The feed branch below builds the
                // same scene.
                loader.loadNativeAd(
                    KsScene.Builder(posId).width(width)
                        .height(-1).setNativeAdExtraData(
                            NativeAdExtraData().setShowLiveStatus(1).setShowLiveStyle(1)
                        ).adNum(1).build(),
                    object : KsLoadManager.NativeAdListener {
                        // The SDK's error code and message go unchanged to the mediation failure
                        // callback.
                        override fun onError(code: Int, msg: String?) {
                            LogUtil.log(TAG, "onError id=$posId code=$code msg=$msg")
                            this@KsCustomerNative.callLoadFail(code, msg)
                        }

                        override fun onNativeAdLoad(list: MutableList<KsNativeAd>?) {
                            // A null or empty list counts as no fill and fails with
                            // Const.LOAD_ERROR.
                            if (list.isNullOrEmpty()) {
                                this@KsCustomerNative.callLoadFail(Const.LOAD_ERROR, "no ad")
                                LogUtil.log(TAG, "onError ad list is empty")
                            } else {
                                ksNativeAd = list.get(0);
                                // The first ad's eCPM becomes a Double bidding price, so 150
                                // becomes 150.0. Only element 0 is used, matching adNum(1).
                                val ecpm = (list.get(0).ecpm + 0).toDouble();
                                LogUtil.log(TAG, "onNativeLoad ecpm=$ecpm")
                                val nativeAd = KsCustomNativeAd(list.get(0), slot);
                                nativeAd.setBiddingPrice(ecpm)
                                nativeAd.setSource("ks")
                                // Success is reported with a one-element list holding the wrapper.
                                this@KsCustomerNative.callLoadSuccess(arrayListOf(nativeAd))
                            }
                        }
                    });
            } else {
                loader.loadConfigFeedAd(
                    KsScene.Builder(posId).width(width)
                        .height(-1).setNativeAdExtraData(
                            NativeAdExtraData().setShowLiveStatus(1).setShowLiveStyle(1)
                        ).adNum(1).build(),
                    object : KsLoadManager.FeedAdListener {
                        override fun onError(code: Int, msg: String?) {
                            // Same pass-through of the SDK error as in the native branch.
                            LogUtil.log(TAG, "onError id=$posId code=$code msg=$msg")
                            this@KsCustomerNative.callLoadFail(code, msg)
                        }

                        override fun onFeedAdLoad(list: MutableList<KsFeedAd>?) {
                            if (list.isNullOrEmpty()) {
                                this@KsCustomerNative.callLoadFail(Const.LOAD_ERROR, "no ad")
                                LogUtil.log(TAG, "onError ad list is empty")
                            } else {
                                ksFeedAd = list.get(0);
                                val ecpm = (list.get(0).ecpm + 0).toDouble();
                                LogUtil.log(TAG, "onNativeLoad ecpm=$ecpm")
                                val ad = KsCustomExpressAd(list.get(0));
                                ad.setBiddingPrice(ecpm)
                                ad.setSource("ks")
                                this@KsCustomerNative.callLoadSuccess(arrayListOf(ad))
                                // The interaction listener is attached after success is reported.
                                // It forwards clicks and impressions to the wrapper so the
                                // mediation layer records them; dislike and download-dialog events
                                // are only logged.
                                ksFeedAd?.setAdInteractionListener(object :
                                    KsFeedAd.AdInteractionListener {
                                    override fun onAdClicked() {
                                        ad.callAdClick()
                                        LogUtil.log(TAG, "onAdClicked")
                                    }

                                    override fun onAdShow() {
                                        ad.callAdShow()
                                        LogUtil.log(TAG, "onAdShow")
                                    }

                                    override fun onDislikeClicked() {
                                        LogUtil.log(TAG, "onDislikeClicked")
                                    }

                                    override fun onDownloadTipsDialogDismiss() {
                                        LogUtil.log(TAG, "onDownloadTipsDialogDismiss")
                                    }

                                    override fun onDownloadTipsDialogShow() {
                                        LogUtil.log(TAG, "onDownloadTipsDialogShow")
                                    }
                                })
                            }
                        }
                    }
                );
            }
        }
    }

    //竞价结果
    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String?, Any?>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        LogUtil.log(TAG, "receiveBidResult win=$win price=$winnerPrice reason=$loseReason")
        // Only a win is sent to Kuaishou. The winning price is truncated to Int, so 123.9 becomes
        // 123, and is set on whichever stored ad is non-null.
        if (win) {
            ksFeedAd?.setBidEcpm(winnerPrice.toInt())
            ksNativeAd?.setBidEcpm(winnerPrice.toInt())
        }
    }
}
