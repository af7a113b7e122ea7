package listener

import cn.garsano.android.weather.common.util.LogUtil
import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * Feed load callback for ad places that only care about a loaded ad; an error is logged.
 */
abstract class FeedAdListener : TTAdNative.FeedAdListener {
    override fun onError(code: Int, message: String?) {
        LogUtil.log("FeedAdListener", "feed ad error code=$code msg=$message")
    }
}
