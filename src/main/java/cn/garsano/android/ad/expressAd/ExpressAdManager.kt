/*
 * Loads feed ads through the TTAdSdk native ad API and hands them out from two in-memory pools.
 * One pool, filled by preloadDefault through the shared feedListener, serves popAd and tells
 * registered AdStateListener objects when a batch arrives or fails, while the loading flag keeps
 * one such request in flight. The other pool is keyed by ad unit id: getAd and preloadAd go
 * through enqueueAd, which queues the caller's FeedAdListener in callbacksById and starts one
 * request per id, tracked in loadingIds. When a PreloadFeedListener result arrives, each queued
 * callback takes one cached ad, and callbacks left without one trigger another load.
 */
package cn.garsano.android.ad.expressAd

import android.app.Activity
import android.content.Context
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.ScreenUtil
import cn.garsano.android.weather.module.app.MainApp
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.google.gson.Gson

/**
 * 信息流广告管理器
 * **/
object ExpressAdManager {
    /**
     * Returns an unbuilt AdSlot.Builder so callers can add sizes and a count before build(); bid
     * notification is switched on for the mediation slot.
     */
    fun buildSlot(adUnitId: String) = AdSlot.Builder().setCodeId(adUnitId)
        .setMediationAdSlot(MediationAdSlot.Builder().setBidNotify(true).build())
    
    private val TAG = this.javaClass.simpleName
    /**
     * Pool served by popAd, filled by whichever default-pool listener is stored in feedListener.
     */
    private val preloadedAds = ArrayList<TTNativeAd>()
    /**
     * AdStateListener objects told about the result of default-pool loads; popAd adds them without
     * duplicates.
     */
    private val listeners = ArrayList<AdStateListener>()
    /**
     * Listeners to drop from listeners after the next notification; see registerListener.
     */
    private val pendingListeners = ArrayList<AdStateListener>()
    /**
     * Per ad unit cache holding ads left over once every waiting callback for that id has been
     * served.
     */
    private val adUnitCache = HashMap<String, ArrayList<TTNativeAd>>()
    /**
     * Ad unit ids with a request in flight; checks and changes to this set are done while holding
     * its lock.
     */
    private val loadingIds = HashSet<String>()
    /**
     * Callbacks waiting for an ad of each unit id; each gets at most one ad or one error and is
     * then removed.
     */
    private val callbacksById = HashMap<String, ArrayList<TTAdNative.FeedAdListener>>()
    private lateinit var adNative: TTAdNative
    private var context: Context? = null
    private var feedListener: TTAdNative.FeedAdListener? = null
    /**
     * True while a default-pool request is in flight, so popAd does not start a second one; both
     * callbacks of the feed listener clear it.
     */
    private var loading = false

    /**
     * Callback for default-pool results; one of the two methods is called per finished load.
     */
    interface AdStateListener {
        fun onAdLoaded()

        fun onNoAd()
    }

    /**
     * Handles default-pool results once init has run: on success the whole batch goes into
     * preloadedAds and listeners get onAdLoaded, on error they get onNoAd. Either way loading is
     * cleared, so the next popAd that empties the pool can start a new request.
     */
    private class FallbackFeedListener : TTAdNative.FeedAdListener {
        override fun onError(errCode: Int, errMsg: String?) {
            loading = false
            notifyNoAdListeners()
            LogUtil.log(TAG, "onAdLoadedFail msg=$errCode" + " code=$errMsg")
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>) {
            LogUtil.log(TAG, "on ad loaded $ads")
            preloadedAds.addAll(ads)
            notifyLoadedListeners()
            loading = false
        }

    }

    /**
     * Same handling as FallbackFeedListener; ensureInit installs it only when no feed listener has
     * been set.
     */
    private class DefaultFeedListener : TTAdNative.FeedAdListener {
        override fun onError(errCode: Int, errMsg: String?) {
            loading = false
            notifyNoAdListeners()
            LogUtil.log(TAG, "onAdLoadedFail msg=$errCode" + " code=$errMsg")
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>) {
            LogUtil.log(TAG, "on ad loaded $ads")
            preloadedAds.addAll(ads)
            notifyLoadedListeners()
            loading = false
        }

    }

    /**
     * Handles one keyed request: it answers the callbacks queued for adId and clears the id from
     * loadingIds.
     */
    private class PreloadFeedListener(
        private val adId: String
    ) : TTAdNative.FeedAdListener {
        override fun onError(errCode: Int, errMsg: String?) {
            // Clearing the id lets the next enqueueAd start a fresh request; every callback taken
            // here then receives the error.
            val callbacks = synchronized(loadingIds) {
                loadingIds.remove(adId)
                callbacksById.remove(adId).orEmpty()
            }
            callbacks.forEach { it.onError(errCode, errMsg) }
            LogUtil.log(
                TAG,
                "adId:$adId  onAdLoadedFail msg=$errCode code=$errMsg"
            )
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>) {
            // New ads are appended behind any already cached for this id, so older ones are served
            // first.
            val adList = adUnitCache.getOrPut(adId) { ArrayList() }
            adList.addAll(ads)
            val callbacks = synchronized(loadingIds) {
                loadingIds.remove(adId)
                callbacksById.remove(adId).orEmpty()
            }
            val pendingCallbacks = ArrayList<TTAdNative.FeedAdListener>()
            // Each callback takes one ad from the head of the cache. Example: three waiting
            // callbacks, an empty cache and two ads loaded: the first two callbacks get one ad
            // each and the third goes to pendingCallbacks.
            callbacks.forEach { callback ->
                val ready = if (adList.isNotEmpty()) adList.removeAt(0) else null
                if (ready != null) {
                    callback.onFeedAdLoad(mutableListOf(ready as TTFeedAd))
                } else {
                    pendingCallbacks.add(callback)
                }
            }
            // Unserved callbacks are queued again and another one-ad request starts when this load
            // returned ads; an empty result ends the retries, and each callback gets -1 "no fill".
            if (pendingCallbacks.isNotEmpty()) {
                if (ads.isNotEmpty()) {
                    callbacksById.getOrPut(adId) { ArrayList() }.addAll(pendingCallbacks)
                    synchronized(loadingIds) {
                        loadingIds.add(adId)
                    }
                    loadFeed(adId, createListener(adId))
                } else {
                    pendingCallbacks.forEach { it.onError(-1, "no fill") }
                }
            }
            LogUtil.log(
                TAG,
                "adId:$adId  onAdPreload => adListMap=${Gson().toJson(adUnitCache.entries)} adList=$ads"
            )
        }

    }

    /**
     * Passes only the first ad of a result to block; errors and empty results are only logged, so
     * block is not called for them.
     */
    private class SingleAdListener(
        private val adId: String,
        private val block: (TTNativeAd) -> Unit,
    ) : TTAdNative.FeedAdListener {
        override fun onError(errCode: Int, errMsg: String?) {
            LogUtil.d("gm", "load ad onError id=$adId, code=$errCode, msg=$errMsg")
        }

        override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
            if (list.isNullOrEmpty()) {
                LogUtil.d("gm", "load ad onError id=$adId, ad is empty")
            } else {
                block(list[0])
            }
        }

    }

    /**
     * Supplies the application context and a DefaultFeedListener when they are not set yet; popAd,
     * getAd, loadAd, preloadWithCallback and preloadAd call it first.
     */
    private fun ensureInit() {
        if (context == null) {
            context = MainApp.getInstance()
        }
        if (feedListener == null) {
            feedListener = DefaultFeedListener()
        }
    }

    /**
     * Takes the oldest default-pool ad, or null when the pool is empty. When that leaves the pool
     * empty, the listener is kept to hear about the refill and a two-ad load starts unless one is
     * already running. Example: with one ad left, the caller gets it and a refill begins at once.
     */
    public fun popAd(listener: AdStateListener?) : TTNativeAd? {
        ensureInit()
        synchronized(preloadedAds) {
            val ad = if (preloadedAds.isEmpty()) null else preloadedAds.removeAt(0)
            if (preloadedAds.isEmpty()) {
                listener?.let {
                    if (!listeners.contains(it)) {
                        listeners.add(it)
                    }
                }
                if (!loading) {
                    loading = true
                    preloadDefault()
                }
            }
            return ad

        }
    }

    /**
     * Removes and returns the oldest cached ad for adUnitId, or null; returns null without loading
     * when ads are disabled. If the cache for that id is now empty, a refill is queued, and
     * listener is queued only when no ad was returned, so a caller handed an ad is not answered
     * again.
     */
    public fun getAd(adUnitId: String, listener: TTAdNative.FeedAdListener?): TTNativeAd? {
        ensureInit()
        if (!MmkvUtil.isAdEnabled()) return null
        var ad: TTNativeAd? = null
        val list = adUnitCache[adUnitId]
        if (list != null && list.isNotEmpty()) {
            ad = list.removeAt(0)
        }
        if (list == null || list.isEmpty()) {
            enqueueAd(adUnitId, if (ad != null) null else listener)
        }
        return ad
    }

    /**
     * Installs FallbackFeedListener for default-pool loads unless MmkvUtil.shouldSkipAdInit() is
     * true.
     */
    public fun init(activity: Activity?) {
        if (MmkvUtil.shouldSkipAdInit()) {
            return
        }
        this.context = MainApp.getInstance()
        this.feedListener = FallbackFeedListener()
    }

    /**
     * Requests two ads for the default pool.
     */
    public fun preloadDefault() {
        loadAd("YOUR_FEED_AD_UNIT_ID", 2)
    }

    /**
     * Loads ads for the default pool with the stored feedListener, so results land in preloadedAds
     * instead of going to a caller. Images are sized to the screen width minus 30 dp in pixels
     * with height 0; the express view gets the same width in dp.
     */
    public fun loadAd(adUnitId: String, adCount: Int = 1) {
        ensureInit()
        LogUtil.log(TAG, "load ad id==>$adUnitId count==>$adCount")
        adNative = TTAdSdk.getAdManager().createAdNative(context)
        val imageWidth = ScreenUtil.getScreenWidthPx(context) - ScreenUtil.dpToPx(context, 30)
        val adCount = buildSlot(adUnitId)
            .setImageAcceptedSize(imageWidth, 0)
            .setExpressViewAcceptedSize(
                (ScreenUtil.getScreenWidthDp(context) - 30).toFloat(),
                0.toFloat()
            )
            .setAdCount(adCount)
            .build()
        adNative.loadFeedAd(adCount, feedListener)

    }

    /**
     * Loads one ad for a fixed unit and hands it straight to block; nothing is cached.
     */
    public fun preloadWithCallback(block: (TTNativeAd) -> Unit) {
        ensureInit()
        loadFeed("YOUR_SINGLE_AD_UNIT_ID", SingleAdListener("YOUR_SINGLE_AD_UNIT_ID", block))
    }

    /**
     * Requests a single ad for adId and sends the result to callback; when ads are disabled it
     * returns at once and callback is never called. The ad native is built from the current
     * activity held by MainApp, while sizes come from the stored context.
     */
    public fun loadFeed(
        adId: String,
        callback: TTAdNative.FeedAdListener
    ) {
        if (!MmkvUtil.isAdEnabled()) {
            return
        }

        val adManager = TTAdSdk.getAdManager()
        val ttNative =
            adManager.createAdNative(MainApp.getInstance().curActRef.get() as Context)
        val width = (ScreenUtil.getScreenWidthDp(context) - 30).toFloat()
        val imageWidth = ScreenUtil.getScreenWidthPx(context) - ScreenUtil.dpToPx(context, 30)
        val adCount = buildSlot(adId)
            .setImageAcceptedSize(imageWidth, 0)
            // express 为0表示自适应
            .setExpressViewAcceptedSize(
                width,
                0f
            )
            .setAdCount(1)
            .build()
        ttNative.loadFeedAd(
            adCount,
            callback
        )
        LogUtil.log(TAG, "load ad id==>$adId ")
    }


    /**
     * Tells every listener a batch arrived, then drops those marked by registerListener; the
     * others stay for later results.
     */
    private fun notifyLoadedListeners() {
        LogUtil.log(TAG, "notice ad loaded ${listeners.size}")
        listeners.forEach { it.onAdLoaded() }
        pendingListeners.forEach { listeners.remove(it) }
        pendingListeners.clear()
    }


    /**
     * Same as notifyLoadedListeners, but reports onNoAd.
     */
    private fun notifyNoAdListeners() {
        LogUtil.log(TAG, "notice no ad ${listeners.size}")
        listeners.forEach { it.onNoAd() }
        pendingListeners.forEach { listeners.remove(it) }
        pendingListeners.clear()
    }

    /**
     * Starts filling the cache for adId; a given listener is queued to receive one ad from the
     * result.
     */
    public fun preloadAd(adId: String, listener: TTAdNative.FeedAdListener? = null) {
        ensureInit()
        if ("oppo".startsWith("beizi")) {
            return
        }
        enqueueAd(adId, listener)
    }

    /**
     * The check and insert into loadingIds happen under one lock, so two callers for the same id
     * start only one request; a later caller's listener still joins callbacksById and is served by
     * the running request.
     */
    private fun enqueueAd(adUnitId: String, listener: TTAdNative.FeedAdListener?) {
        if ("oppo".startsWith("beizi")) return
        if (!MmkvUtil.isAdEnabled()) return
        if (listener != null) {
            callbacksById.getOrPut(adUnitId) { ArrayList() }.add(listener)
        }
        val shouldLoad = synchronized(loadingIds) {
            if (loadingIds.contains(adUnitId)) {
                false
            } else {
                loadingIds.add(adUnitId)
                true
            }
        }
        if (!shouldLoad) {
            return
        }
        loadFeed(adUnitId, createListener(adUnitId))
    }

    /**
     * Only a listener already in listeners is marked, and it is removed after the next
     * notification; one not registered is ignored here and gets in only through popAd.
     */
    public fun registerListener(listener: AdStateListener) {
        if (listeners.contains(listener)) {
            pendingListeners.add(listener)
        }
    }

    /**
     * Each keyed request gets its own PreloadFeedListener bound to the id.
     */
    private fun createListener(adUnitId: String): TTAdNative.FeedAdListener {
        return PreloadFeedListener(adUnitId)
    }
}
