package adlistener

import cn.garsano.android.ad.expressAd.ExpressAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * Told when feed ads for a slot have loaded.
 */
interface Media {
    fun onFeedAdLoad(list: List<TTNativeAd>)
}

/**
 * ExpressAdManager.getAd for a Media listener: the loaded feed ads are handed on as native ads;
 * a failed load hands on none.
 */
fun ExpressAdManager.getAd(adUnitId: String, media: Media): TTNativeAd? =
    getAd(adUnitId, object : TTAdNative.FeedAdListener {
        override fun onError(code: Int, message: String?) {
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>) {
            media.onFeedAdLoad(ads)
        }
    })
