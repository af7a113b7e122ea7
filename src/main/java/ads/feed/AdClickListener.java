/*
 * Native ad interaction callbacks plus a handleClick hook for dislike taps.
 */
package ads.feed;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public interface AdClickListener extends TTNativeAd.AdInteractionListener {
    /**
     * 处理点击事件
     */
    void handleClick();
}
