/*
 * Turns one DrawAdData record into a self-rendered (non-express) native ad for the mediation
 * layer. The init block copies every display field from drawAdData.drawAdDataSource exactly once,
 * at construction, through the base-class setters. It also picks the interaction type and image
 * mode by rule. registerView hands view registration to the base class, then merges the creative
 * views into the click list. The other overrides return fixed values or defer to the base class.
 */
package com.elvazo.gromoreadapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.elvazo.ltsdk.core.load.data.DrawAdData
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener
import java.util.HashMap

/**
 * context may be null and is only stored, while drawAdData is required because init reads its
 * drawAdDataSource at once.
 */
class LTAdGroMoreDrawNativeAd(
    context: Context?,
    drawAdData: DrawAdData
) :
    MediationCustomNativeAd() {

    /**
     * Its initializer to null runs before the init block, which then assigns the constructor
     * argument, so the field is non-null by the time any method runs.
     */
    private var drawAdData: DrawAdData? = null
    private var mContext: Context? = null
    private var mIMediationDislikeCallback: IMediationDislikeCallback? = null
    private val TAG = LTAdGroMoreDrawNativeAd::class.java.simpleName

    /**
     * App info is built and attached first, and then the ad fields are read from
     * drawAdData.drawAdDataSource, all before the constructor returns.
     */
    init {
        Log.i(TAG, "KsFeedNativeAd init")

        //在构造时设置好广告对应属性值
        //设置应用相关信息
        var nativeAdAppInfo = MediationNativeAdAppInfo()
        //设置应用名称
        nativeAdAppInfo.setAppName("app info app name")
        //应用的作者信息
        nativeAdAppInfo.setAuthorName("app info author name")
        //应用大小-字节
        nativeAdAppInfo.setPackageSizeBytes(100)
        //应用权限land地址
        nativeAdAppInfo.setPermissionsUrl("app info permissionsUrl")
        // 应用权限自定义数据信息
        var permissionMap = HashMap<String, String>()
        permissionMap.put("key1", "app info permission value1")
        permissionMap.put("key2", "app info permission value2")
        nativeAdAppInfo.setPermissionsMap(permissionMap)
        //应用隐私协议url
        nativeAdAppInfo.setPrivacyAgreement("app info privacy agreement")
        //应用其他信息
        var otherMap = HashMap<String, Any>()
        otherMap.put("key1", "app info extra value1")
        otherMap.put("key2", "app info extra value2")
        nativeAdAppInfo.setAppInfoExtra(otherMap)
        //应用版本信息
        nativeAdAppInfo.setVersionName("version Name")

        // The map objects are passed by reference after they have been filled, so both entries of
        // each map are present when the info is attached.
        setNativeAdAppInfo(nativeAdAppInfo)

        this.drawAdData = drawAdData
        mContext = context

        //通过媒体广告信息填充以下信息

        setActionText("查看详情")

        setDescription(drawAdData.drawAdDataSource.desc)
        setIconUrl(drawAdData.drawAdDataSource.iconUrl)
        setTitle(drawAdData.drawAdDataSource.title)
        setExpressAd(false)
        setStarRating(5.0)

        //按广告类型设置点击交互类型
        if (drawAdData.drawAdDataSource.adType == 3) {
            setInteractionType(4)
        } else if (drawAdData.drawAdDataSource.adType == 2) {
            setInteractionType(3)
        } else {
            setInteractionType(-1)
        }


        // Only a non-null, non-empty videoUrl selects mode 5, and otherwise mode 3 is used. The
        // next block can still override either choice.
        if (drawAdData.drawAdDataSource.videoUrl != null && drawAdData.drawAdDataSource.videoUrl!!.isNotEmpty()) {
            setAdImageMode(5)
        } else {
            setAdImageMode(3)
        }
        // videoCoverUrl wins over imageUrl whenever it is non-null, even when empty and even
        // without a video. If both are null, the mode becomes -1. For example, a non-empty
        // videoUrl with no cover and no image ends with mode -1, not 5.
        if (drawAdData.drawAdDataSource.videoCoverUrl != null) {
            setImageUrl(drawAdData.drawAdDataSource.videoCoverUrl)
        } else if (drawAdData.drawAdDataSource.imageUrl != null) {
            setImageUrl(drawAdData.drawAdDataSource.imageUrl)
        } else {
            setAdImageMode(-1)
        }



        // Height and width are copied unchanged, with no check for zero or negative values.
        setImageHeight(drawAdData.drawAdDataSource.imageHeight)
        setImageWidth(drawAdData.drawAdDataSource.imageWidth)

        drawAdData.setAdEventListener(object : LTAdDrawNativeEventListener {
            override fun onAdClicked() {

            }

            override fun onAdShow() {
            }

            override fun onClosed() {


            }

            override fun onAdRenderFail(code: Int, msg: String) {

            }
        })
    }

    /**
     * 自定义视频播放器的事件上报对象
     */
    override fun getNativeCustomVideoReporter(): TTFeedAd.CustomizeVideo {
        // A new reporter object is built on every call, and its getVideoUrl returns null.
        return object : TTFeedAd.CustomizeVideo {
            override fun getVideoUrl(): String? {
                return null
            }

            override fun reportVideoBreak(playDuration: Long) {

            }

            /**视频播放事件*/
            override fun reportVideoStart() {

            }

            override fun reportVideoError(what: Long, extra: Int, playDuration: Int) {

            }

            /**视频异常事件*/
            override fun reportVideoStartError(what: Int, extra: Int) {

            }

            /**视频播放完成事件*/
            override fun reportVideoFinish() {

            }

            override fun reportVideoAutoStart() {
            }

            override fun reportVideoPause(playDuration: Long) {
            }

            override fun reportVideoContinue(playDuration: Long) {
            }

        }
    }


    // 媒介返回的视频播放地址
    override fun getVideoUrl(): String {
        return "video url"
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun hasDislike(): Boolean {
        //是否自定义dislike设置点击事件
        return true
    }




    /**
     * After the base registration, the creative views are appended in place to the caller's
     * clickViews list. Nothing is merged if either list is null. Duplicates are kept, so a view
     * found in both lists appears twice.
     */
    override fun registerView(
        activity: Activity?,
        container: ViewGroup?,
        clickViews: MutableList<View>?,
        creativeViews: MutableList<View>?,
        directDownloadViews: MutableList<View>?,
        viewBinder: MediationViewBinder?
    ) {
        super.registerView(activity, container, clickViews, creativeViews, directDownloadViews, viewBinder)
        if (clickViews != null && creativeViews != null) {
            clickViews.addAll(creativeViews)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Detaches child only when its parent is a ViewGroup. A null child or a parent of another type
     * does nothing. Any exception from removeView is printed and swallowed.
     */
    fun removeSelfFromParent(child: View?) {
        if (child != null) {
            try {
                val parent = child.parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(child)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
