package ad

import com.bytedance.sdk.openadsdk.TTNativeAd
import model.Bean

/**
 * A feed ad row of a list: the ad slot it came from and the loaded ad, if any.
 */
class AdItem(val codeId: String, private val viewType: Int) : Bean() {
    private var nativeAd: TTNativeAd? = null

    fun getNativeAd(): TTNativeAd? = nativeAd

    fun setNativeAd(ad: TTNativeAd?) {
        nativeAd = ad
    }

    override fun getViewType(): Int = viewType
}
