/*
 * Turns a KsNativeAd into a mediation native ad. The constructor copies the ad's text, image,
 * video, app and interaction fields onto the base class, and it picks an image mode from the
 * material type and the slot's accepted image width. registerView() links the caller's views to
 * the KS ad so that clicks and impressions reach the mediation callbacks, and it installs a
 * dislike dialog. That dialog reports a single close choice, and hasDislike() always returns true
 * to match it.
 */
package cn.garsano.android.ad.custom.kuaishou

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import cn.garsano.android.weather.common.util.LogUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog
import com.kwad.sdk.api.KsImage
import com.kwad.sdk.api.KsNativeAd

class KsCustomNativeAd(val ksAd: KsNativeAd, adSlot: AdSlot) :
    MediationCustomNativeAd() {

    /**
     * App details are attached only when appPackageName is non-empty. Otherwise nativeAdAppInfo is
     * null.
     */
    init {
        //应用信息设置
        nativeAdAppInfo =
            if (ksAd.appPackageName.isNullOrEmpty()) null
            else MediationNativeAdAppInfo().apply {
                appName = ksAd.appName
                privacyAgreement = ksAd.appPrivacyUrl
                permissionsUrl = ksAd.permissionInfoUrl
                versionName = ksAd.appVersion
                authorName = ksAd.corporationName
            }

        title = ksAd.productName
        iconUrl = ksAd.appIconUrl
        packageName = ksAd.appPackageName
        // Image size comes from the main image: the video cover for video material, otherwise
        // the first image of the list.
        val mainImage: KsImage? =
            if (ksAd.materialType == 1) ksAd.videoCoverImage else ksAd.imageList?.firstOrNull()
        // If there is no main image, for example image material with an empty imageList, the width
        // and height fall back to the video's size.
        imageWidth = mainImage?.width ?: ksAd.videoWidth
        imageHeight = mainImage?.height ?: ksAd.videoHeight
        // imageUrl always comes from videoCoverImage, whatever the material type. For image
        // material, the URL and the size set above can therefore come from different images.
        imageUrl = ksAd.videoCoverImage?.imageUrl

        videoWidth = ksAd.videoWidth
        videoHeight = ksAd.videoHeight

        actionText = ksAd.actionDescription
        description = ksAd.adDescription

        //图片列表设置
        ksAd.imageList?.let {
            // The URLs are copied in list order. If ksAd.imageList is null, imageList keeps the
            // value the base class gave it.
            imageList = ArrayList<String?>().apply {
                it.forEach { data ->
                    add(data.imageUrl)
                }
            }
        }

        setSource("ks")

        //交互类型设置
        if (ksAd.interactionType == 2) {
            interactionType = 2
        } else if (ksAd.interactionType == 1) {
            interactionType = 4
        }

        //设置广告图片模式，接收宽度小于200时使用小图模式
        val smallImage = adSlot.imgAcceptedWidth < 200
        if (ksAd.materialType == 1) {
            if (smallImage) {
                adImageMode = 273;
            } else {
                adImageMode = 5;
            }
        } else if (ksAd.materialType == 2) {
            if (smallImage) {
                adImageMode = 2;
            } else {
                adImageMode = 3;
            }
        } else if (ksAd.materialType == 8) {
            adImageMode = 166;
        } else if (ksAd.materialType == 3) {
            adImageMode = 4;
        }

        // These debug lines only log the raw KS fields. Note that mainPicWidth and mainPicHeight
        // log the video size, not the image size chosen above.
        LogUtil.debug("KsCustomNativeAd", "productName=${ksAd.productName}")
        LogUtil.debug("KsCustomNativeAd", "desc=${ksAd.adDescription}")
        LogUtil.debug("KsCustomNativeAd", "actionDescription=${ksAd.actionDescription}")
        LogUtil.debug("KsCustomNativeAd", "appPackage=${ksAd.appPackageName}")
        LogUtil.debug("KsCustomNativeAd", "introductionInfo=${ksAd.introductionInfo}")
        LogUtil.debug("KsCustomNativeAd", "introductionInfoUrl=${ksAd.introductionInfoUrl}")
        LogUtil.debug("KsCustomNativeAd", "iconUrl=${ksAd.appIconUrl}")

        LogUtil.debug("KsCustomNativeAd", "imageUrl=${ksAd.imageList}")
        LogUtil.debug("KsCustomNativeAd", "videoUrl=${ksAd.videoUrl}")
        LogUtil.debug("KsCustomNativeAd", "videoCoverImage=${ksAd.videoCoverImage}")

        LogUtil.debug("KsCustomNativeAd", "mainPicWidth=${ksAd.videoWidth}")
        LogUtil.debug("KsCustomNativeAd", "mainPicHeight=${ksAd.videoHeight}")
        LogUtil.debug("KsCustomNativeAd", "adActionType=${ksAd.interactionType}")
        LogUtil.debug("KsCustomNativeAd", "appName=${ksAd.appName}")
        LogUtil.debug("KsCustomNativeAd", "materialType=${ksAd.materialType}")
        LogUtil.debug("KsCustomNativeAd", "multiPicUrls=${ksAd.imageList}")
    }

    override fun registerView(
        activity: Activity?,
        container: ViewGroup?,
        clickViews: MutableList<View>?,
        creativeViews: MutableList<View>?,
        directDownloadViews: MutableList<View>?,
        viewBinder: MediationViewBinder?
    ) {
        // Both container and clickViews must be non-null to register. If either is null, the KS ad
        // is never bound, so callAdClick and callAdShow are never fired.
        if (container != null && clickViews != null) {
            ksAd.registerViewForInteraction(
                activity,container,clickViews,
                object : KsNativeAd.AdInteractionListener{
                    override fun handleDownloadDialog(listener: DialogInterface.OnClickListener?): Boolean {
                        return false
                    }

                    // KS click and impression events are passed straight on to the mediation
                    // callbacks.
                    override fun onAdClicked(view: View?, ad: KsNativeAd?) {
                        callAdClick()
                    }

                    override fun onAdShow(ad: KsNativeAd?) {
                        callAdShow()
                    }

                    override fun onDownloadTipsDialogDismiss() {
                    }

                    override fun onDownloadTipsDialogShow() {
                    }

                }
            )
        }


        // The dislike callback is installed on every call, even when view registration above was
        // skipped.
        setDislikeDialogCallBack(object : MediationCustomNativeDislikeDialog() {
            override fun dislikeClick(reason: String?, extra: MutableMap<String, Any>?) {
                // Whatever reason is given, the selection is reported as index 0 with "关闭".
                callDislikeSelected(0, "关闭")
            }

            override fun getDislikeDialog(
                activity: Activity?,
                extra: MutableMap<String, Any>?
            ): MediationAdDislike? {
                return object : MediationAdDislike {
                    override fun setDislikeCallback(callback: IMediationDislikeCallback?) {
                        // A callback set here gets onShow and then onSelected(0, "关闭") right away.
                        // It does not wait for showDislikeDialog().
                        callback?.onShow()
                        callback?.onSelected(0, "关闭")
                    }

                    override fun showDislikeDialog() {
                        // No dialog is built here. Showing only fires callDislikeShow on the base
                        // class.
                        callDislikeShow()
                    }

                }
            }

        })
    }


    override fun hasDislike(): Boolean {
        // Always true, which matches the dislike dialog callback that registerView installs.
        return true
    }

}
