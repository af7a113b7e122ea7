/*
 * Exposes a loaded ad record as an SYNativeAd by reading its title, description, icon, images and
 * app details from the wrapped source. Click and download handling go to one
 * ClickInteractionHandler created per instance. registerViewForInteraction binds that handler to
 * the caller's container, and destroy later detaches it. Several accessors catch and log any
 * Throwable and fall back to null or a default, so a malformed record does not throw into the host
 * app.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.api.ad.SYAdComplianceInfo
import com.elvazo.ltadsdk.api.ad.SYDownloadListener
import com.elvazo.ltadsdk.api.ad.SYImage
import com.elvazo.ltadsdk.api.ad.SYNativeAd
import com.elvazo.ltadsdk.api.ad.SYVideoInfo

class NativeAdImpl(source: AdInfo) : BaseAdInfo(source), SYNativeAd {

    @JvmField
    var adHelper: ClickInteractionHandler = ClickInteractionHandler(this)

    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var videoListener: SYNativeAd.AdVideoListener? = null

    override fun getTitle(): String {
        return source.title
    }

    override fun getDescription(): String {
        return source.desc
    }

    override fun getButtonText(): String {
        return source.buttonText
    }

    /**
     * Decodes the bundled ad badge on every call. Returns null when no application is held or when
     * decoding throws.
     */
    override fun getAdLogo(): Bitmap? {
        try {
            val resources = AppContextHolder.application?.resources
            if (resources != null) {
                return BitmapFactory.decodeResource(resources, R.mipmap.ltad_icon_ad)
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
        return null
    }

    override fun getAdIcon(): String {
        return source.adIcon
    }

    /**
     * Images are read from the video media block. A missing video or image list gives null, not an
     * empty list.
     */
    override fun getImageList(): List<SYImage>? {
        try {
            val imageInfos = source.media.video?.images
            if (imageInfos != null) {
                val imageList = ArrayList<SYImage>()
                for (img in imageInfos) {
                    imageList.add(SYImage(img.url, img.width, img.height))
                }
                return imageList
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
        return null
    }

    override fun getCustomVideo(): SYVideoInfo? {
        return null
    }

    override fun getVideoView(context: Context?): View? {
        return null
    }

    override fun getComplianceInfo(): SYAdComplianceInfo? {
        val appInfo = source.appInfo ?: return null
        return SYAdComplianceInfo(appInfo.appName, appInfo.packageName, appInfo.appVersion, appInfo.descUrl, appInfo.privacyUrl, appInfo.permissionUrl, appInfo.developer, appInfo.appFiling)
    }

    override fun isDownloadApp(): Boolean {
        return source.isDownloadApp()
    }

    /**
     * The container is kept so that destroy can later remove it through AdManager.
     */
    override fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>, listener: SYNativeAd.AdInteractionListener?) {
        try {
            this.container = container
            adHelper.bindView(container, clickViews, listener)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun getDownloadStatus(): Int {
        return adHelper.downloadStatus
    }

    override fun setDownloadListener(listener: SYDownloadListener) {
        adHelper.downloadListener = listener
    }

    /**
     * Custom templates report 1. Otherwise the video's own template type is returned, and 0 if the
     * video is absent, because the !! throws and the exception is caught.
     */
    override fun getTemplateType(): Int {
        if (source.isCustomTemplate()) {
            return 1
        }
        return try {
            source.media.video!!.templateType
        } catch (e: Exception) {
            SYLog.logException(e)
            0
        }
    }

    override fun setVideoListener(listener: SYNativeAd.AdVideoListener) {
        this.videoListener = listener
    }

    /**
     * Listeners are dropped only when the ad was not shown, so a shown ad keeps its listeners. The
     * container is removed through AdManager only when the switch is on, and the reference is then
     * cleared.
     */
    override fun destroy() {
        try {
            super.destroy()
            if (!adHelper.isShownSafe()) {
                adHelper.interactionListener = null
                adHelper.downloadListener = null
            }
            if (container != null && adHelper.isSwitchOn()) {
                AdManager.instance.removeView(container ?: return)
            }
            container = null
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }
}
