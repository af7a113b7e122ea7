/*
 * Keeps a queue of loaded full-screen interstitial ads per slot ID and starts SDK loads when a
 * queue is empty. take returns the oldest queued ad, or starts a load and returns null, while
 * preload only starts a load. Both paths go through loadFullScreenAd, which marks the slot as in
 * flight and parks listeners. LoadCallback queues loaded ads and, on the cached or error callback,
 * clears the in-flight mark and notifies the parked listeners.
 */
package ads

import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.ScreenUtil
import cn.garsano.android.weather.module.app.MainApp

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

/**
 * 穿山甲全屏插屏广告缓存管理器
 *
 * - 用 adId 作 key，缓存 load 完成后的插屏广告实例
 * - 多模块可独立使用（不同 adId 互不干扰）
 * - [take] 取出后自动移除（一次性使用），[take] 后可再次 [preload]
 */
internal object InterstitialAdCache {

    private val TAG = InterstitialAdCache::class.java.simpleName

    /**
     * Queue of loaded ads per slot ID; take removes from the front and onFullScreenVideoAdLoad
     * appends, so ads come out in load order.
     */
    private val cache = HashMap<String, ArrayList<TTFullScreenVideoAd>>()

    /** 正在加载中的 adId（防重复） */
    private val loadingIds = HashSet<String>()

    /** 待恢复回调的 listener 列表 */
    private val pendingListeners = HashMap<String, ArrayList<TTAdNative.FullScreenVideoAdListener>>()

    /**
     * 取出指定 adId 对应的插屏广告（一次性，取后移除）
     *
     * @param adId      广告位 ID
     * @param listener  加载回调，可为 null
     * @return 广告实例；未开启/无缓存返回 null
     */
    fun take(adId: String, listener: TTAdNative.FullScreenVideoAdListener?): TTFullScreenVideoAd? {
        if (!MmkvUtil.isAdEnabled()) {
            return null
        }
        val list = cache[adId]

        return if (!list.isNullOrEmpty()) {
            LogUtil.log("", "get cache interstitial id=$adId")
            // A queued ad is returned directly, and the listener is not called on this path.
            list.removeAt(0)
        } else {
            // With nothing queued, the listener waits in pendingListeners for the load result and
            // the caller gets null now.
            loadFullScreenAd(adId, listener)
            null
        }
    }

    /**
     * preload 指定 adId 的插屏广告
     */
    fun preload(adId: String, listener: TTAdNative.FullScreenVideoAdListener? = null) {
        if (!MmkvUtil.isAdEnabled()) {
            return
        }

        loadFullScreenAd(adId, listener)
    }

    private fun createLoadCallback(adId: String): TTAdNative.FullScreenVideoAdListener =
        LoadCallback(adId)

    /** 结束 adId 的加载状态，并取出等待回调的 listener */
    private fun takePendingListeners(adId: String): ArrayList<TTAdNative.FullScreenVideoAdListener>? =
        synchronized(this) {
            loadingIds.remove(adId)
            pendingListeners.remove(adId)
        }

    @Synchronized
    private fun loadFullScreenAd(adId: String, listener: TTAdNative.FullScreenVideoAdListener?) {
        // A second request for a slot already in flight only adds its listener; the SDK is not
        // asked again.
        if (loadingIds.contains(adId)) {
            if (listener != null) {
                val list = pendingListeners.getOrPut(adId) { ArrayList() }
                list.add(listener)
            }
            LogUtil.log(TAG, "interstitial load dedup: $adId already loading, skip duplicate request")
            return
        }

        // The slot stays marked as loading until LoadCallback receives onError or
        // onFullScreenVideoCached with an ad, because only those two clear it via
        // takePendingListeners.
        loadingIds.add(adId)
        if (listener != null) {
            val list = pendingListeners.getOrPut(adId) { ArrayList() }
            list.add(listener)
        }

        LogUtil.log("", "load interstitial id=$adId")
        TTAdSdk.getAdManager().createAdNative(MainApp.instance().curActRef.get()).loadFullScreenVideoAd(buildAdSlot(adId), createLoadCallback(adId))
    }

    private fun buildAdSlot(adId: String): AdSlot {
        // Image size is 80% of the screen in pixels, and the express view is the screen in dp
        // minus 40 wide and minus 50 high; e.g. a 1080x2340 px, 360x780 dp screen gives 864x1872
        // px and 320x730 dp.
        val width = ScreenUtil.getScreenWidthPx() * 8 / 10
        val height = ScreenUtil.getScreenHeightPx() * 8 / 10
        val expressWidth = (ScreenUtil.getScreenWidthDp() - 40).toFloat()
        val expressHeight = (ScreenUtil.getScreenHeightDp() - 50).toFloat()

        return AdSlot.Builder()
            .setCodeId(adId)
            .setMediationAdSlot(MediationAdSlot.Builder().setBidNotify(true).build())
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(expressWidth, expressHeight)
            .build()
    }

    private class LoadCallback(private val adId: String) :
        TTAdNative.FullScreenVideoAdListener {

        override fun onError(code: Int, message: String?) {
            LogUtil.log(TAG, "load fail code=$code msg=$message")
            // Every waiting listener gets the same error, and the loading flag is cleared first so
            // a later request can load again.
            takePendingListeners(adId)?.forEach {
                it.onError(code, message)
            }
        }

        override fun onFullScreenVideoCached() {
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            // Ends the loading state and passes this same ad to every waiting listener; when none
            // was waiting, the ad stays queued for a later take.
            val list = takePendingListeners(adId)
            list?.forEach {
                it.onFullScreenVideoCached(ad)
            }
            // 已交给等待中的 listener 的广告不再留在缓存里
            if (!list.isNullOrEmpty() && ad != null) {
                cache[adId]?.remove(ad)
            }
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            LogUtil.log(TAG, "onFullScreenVideoAdLoad $ad")
            ad?.let {
                // The ad is appended to the slot's queue here, but this callback does not clear
                // the loading state, so further requests keep joining pendingListeners until the
                // cached callback arrives.
                val list = cache[adId] ?: ArrayList()
                list.add(ad)
                cache[adId] = list

                LogUtil.log(TAG, "onFullScreenVideoAdLoad id=$adId ads=$list")
            }
        }
    }
}
