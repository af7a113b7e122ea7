/*
 * Wraps one Baidu NativeResponse as a mediation custom native ad. The init block copies the
 * response's text, image, app and size data into base-class properties. It also picks an image
 * mode from the slot's accepted width and the material type, and an interaction type from the
 * action type. registerView, called with the host views after construction, binds them on the UI
 * thread so that Baidu exposure and click events become callAdShow and callAdClick, and it
 * installs a dislike handler. hasDislike returning true tells the mediation side that this handler
 * exists.
 */
package cn.garsano.android.ad.custom.baidu

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.garsano.android.weather.common.util.LogUtil

import com.baidu.mobads.sdk.api.NativeResponse
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog

import executor.BackgroundExecutor

/**
 * resp is kept as a property because registerView binds the views to it long after init has copied
 * its fields.
 */
class BaiduNativeAd(context: Context, adSlot: AdSlot, val resp: NativeResponse) :
    MediationCustomNativeAd() {
    override fun registerView(
        activity: Activity?,
        container: ViewGroup?,
        clickViews: MutableList<View>?,
        creativeViews: MutableList<View>?,
        directDownloadViews: MutableList<View>?,
        viewBinder: MediationViewBinder?
    ) {
        // View registration is posted to the UI thread because it attaches listeners to views.
        BackgroundExecutor.runOnUiThread {
            resp.registerViewForInteraction(container, clickViews, creativeViews, object : NativeResponse.AdInteractionListener {
                override fun adActReward(reward: Int) {
                }

                override fun adActRewardSuccess() {
                }

                // Only exposure and click are forwarded to the mediation side. The other events
                // are logged or ignored.
                override fun onADExposed() {
                    LogUtil.debug("BaiduNativeAd","onADExposed")
                    callAdShow()
                }

                override fun onADExposureFailed(code: Int) {
                    LogUtil.debug("BaiduNativeAd","onADExposureFailed code=$code")
                }

                override fun onADStatusChanged() {
                    LogUtil.debug("BaiduNativeAd","onADStatusChanged")
                }

                override fun onAdClick() {
                    LogUtil.debug("BaiduNativeAd","onAdClick")
                    callAdClick()
                }

                override fun onAdUnionClick() {
                    LogUtil.debug("BaiduNativeAd","onAdUnionClick")
                }

            })
            // Neither dislike path shows a real dialog. Setting a callback immediately reports it
            // shown and then selected with index 0 and the label "关闭". showDislikeDialog reports
            // the same pair through the base-class callDislike methods.
            setDislikeDialogCallBack(object : MediationCustomNativeDislikeDialog() {
                override fun dislikeClick(
                    reason: String?,
                    extra: MutableMap<String, Any>?
                ) {
                }

                override fun getDislikeDialog(
                    dialogActivity: Activity?,
                    extra: MutableMap<String, Any>?
                ): MediationAdDislike {
                    return object :MediationAdDislike{
                        override fun setDislikeCallback(callback: IMediationDislikeCallback?) {
                            callback?.onShow()
                            callback?.onSelected(0,"关闭")
                        }

                        override fun showDislikeDialog() {
                            callDislikeShow()
                            callDislikeSelected(0,"关闭")
                        }
                    }
                }

            })
        }

    }

    init {
        // App info is filled only when the response names an app package. A null or empty package
        // leaves nativeAdAppInfo null, while packageName below still copies the raw value.
        if (resp.appPackage.isNullOrEmpty()) {
            nativeAdAppInfo = null
        } else {
            nativeAdAppInfo = MediationNativeAdAppInfo().apply {
                appName = resp.brandName
                privacyAgreement = resp.appPrivacyLink
                permissionsUrl = resp.appPermissionLink
                versionName = resp.appVersion
            }
        }
        title = resp.title
        description = resp.desc
        actionText = resp.actButtonString
        iconUrl = resp.iconUrl
        imageUrl = resp.imageUrl
        source = "bd"
        // Both the video and image sizes take the main picture dimensions, since the response
        // offers no separate video size here.
        videoWidth = resp.mainPicWidth
        videoHeight = resp.mainPicHeight
        imageWidth = resp.mainPicWidth
        imageHeight = resp.mainPicHeight
        imageList = resp.multiPicUrls
        packageName = resp.appPackage

        LogUtil.debug("BaiduNativeAd","title="+resp.title)
        LogUtil.debug("BaiduNativeAd","desc="+resp.desc)
        LogUtil.debug("BaiduNativeAd","appPackage="+resp.appPackage)
        LogUtil.debug("BaiduNativeAd","actButtonString="+resp.actButtonString)
        LogUtil.debug("BaiduNativeAd","iconUrl="+resp.iconUrl)
        LogUtil.debug("BaiduNativeAd","imageUrl="+resp.imageUrl)
        LogUtil.debug("BaiduNativeAd","mainPicWidth="+resp.mainPicWidth)
        LogUtil.debug("BaiduNativeAd","mainPicHeight="+resp.mainPicHeight)
        LogUtil.debug("BaiduNativeAd","adActionType="+resp.adActionType)
        LogUtil.debug("BaiduNativeAd","adMaterialType="+resp.adMaterialType)
        LogUtil.debug("BaiduNativeAd","materialType="+resp.materialType)
        LogUtil.debug("BaiduNativeAd","multiPicUrls="+resp.multiPicUrls)
        LogUtil.debug("BaiduNativeAd","baiduLogoUrl="+resp.baiduLogoUrl)
        // Image mode depends on the accepted slot width and the material type
        if (adSlot.imgAcceptedWidth < 200) {
            // This test comes before the material type is checked. For example, imgAcceptedWidth
            // 150 with a VIDEO response still yields 273.
            adImageMode = 273
        } else {
            if (resp.materialType==NativeResponse.MaterialType.NORMAL) {
                adImageMode = 16
            } else if (resp.materialType==NativeResponse.MaterialType.VIDEO) {
                // A VIDEO response whose imageUrl ends in "png", "jpg" or "jpeg" gets 16, like
                // normal material. For example, "cover.jpeg" gives 16, while any other ending or a
                // null imageUrl gives 5.
                if (resp.imageUrl?.endsWith("png") == true) {
                    adImageMode = 16
                } else if (resp.imageUrl?.endsWith("jpg") == true) {
                    adImageMode = 16
                } else if(resp.imageUrl?.endsWith("jpeg") == true) {
                    adImageMode = 16
                } else {
                    adImageMode = 5
                }
            } else {
                adImageMode = 16
            }
        }

        // adActionType 1 maps to 3 and 2 maps to 4. Any other value, including unknown future
        // ones, falls through to 2.
        if (resp.adActionType==1) {
            interactionType= 3
        } else if (resp.adActionType==2) {
            interactionType= 4
        } else {
            interactionType= 2
        }
    }

    /**
     * Adds nothing to the base render.
     */
    override fun render() {
        super.render()
    }

    /**
     * Always true, which matches the dislike callback that registerView installs.
     */
    override fun hasDislike(): Boolean {
        return true
    }
}
