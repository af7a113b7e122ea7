package bean

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeAd

/** An ad row: its slot id and type, the loaded ad and the views it rendered to. */
class AdBean(var adId: String = "", var adType: Int = 0) : Bean() {
    var nativeAd: TTNativeAd? = null
    var adView: View? = null
    var displayedView: View? = null
}
