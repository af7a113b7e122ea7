/*
 * Gets one ad's material ready before display and reports the outcome as integer status codes.
 * startCacheMaterial tries, in order, the default proxy cache, this material's own proxy, the
 * Glide disk cache, a direct Glide download and a proxied download, and each ending sends its code
 * to statusCallback and AdActionHandler.reportStatus. Those endings set cacheFinished, often from
 * background threads; checkShow polls that flag until it is set or the wait limit passes, then
 * runs the show callback on the main thread. release drops the status callback and shuts the proxy
 * down.
 */
package com.elvazo.ltsdk.core.ad;

import android.content.Context;

import com.elvazo.ltsdk.core.by.basic.itf.BYAbsCallBack;
import com.elvazo.ltsdk.core.by.basic.itf.BYBaseCallBack;
import com.elvazo.ltsdk.core.by.basic.util.BYStringUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYThreadPoolUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYThreadUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYUtil;
import com.elvazo.ltsdk.core.by.basic.widget.BYScheduleTimer;
import com.elvazo.ltsdk.core.by.thirdParty.glide.Glide;
import com.elvazo.ltsdk.core.by.thirdParty.videocache.CacheListener;
import com.elvazo.ltsdk.core.by.thirdParty.videocache.HttpProxyCacheServer;
import com.elvazo.ltsdk.core.by.util.AdConfigUtil;
import com.elvazo.ltsdk.core.by.util.CacheLogger;
import com.elvazo.ltsdk.core.by.util.CacheProxyUtil;
import com.elvazo.ltsdk.core.by.util.CacheStateUtil;
import com.elvazo.ltsdk.core.by.core.model.AdMaterialInfo;

import java.io.File;

public class MaterialCacheManager {

    private final AdSession session;
    AdMaterialInfo adInfo;
    BYAbsCallBack<Integer> statusCallback;
    HttpProxyCacheServer cacheProxy;

    /**
     * Set by every path that ends caching, whether it succeeded or failed (status 13 and the Glide
     * failure 12 also set it), so checkShow treats a failed download as ready to show.
     */
    boolean cacheFinished = false;
    /**
     * Set once checkShow's wait reaches waitTimeoutMillis; after that checkShow skips polling and
     * calls back at once.
     */
    boolean cacheTimedOut = false;
    Context context = BYUtil.getCtx();

    //超时监测间隔
    private long checkIntervalMillis = 30;

    //图片素材计数，当前正在第几张
    private int imagePos = 0;

    //最长等待 1500 毫秒（可根据 session 配置调整）
    private long waitTimeoutMillis = 1500;

    public MaterialCacheManager(AdSession session, AdMaterialInfo adInfo, BYAbsCallBack<Integer> status) {
        this.session = session;
        this.adInfo = adInfo;
        this.statusCallback = status;
        if (session != null) {
            // 超时逻辑
            try {
                // The value parsed from the session's raw config replaces the 1500 ms default only
                // when positive; zero, a negative value or a thrown parse error leave the default
                // in place.
                int timeoutValue = AdConfigUtil.parseCacheCount(session.getRawConfig());
                if (timeoutValue > 0) {
                    waitTimeoutMillis = timeoutValue;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Statuses 12 (Glide download threw) and 13 (proxied download reported failure) are the only
     * failures; every other code, including 0, counts as not failing.
     */
    public static boolean isNotFailure(int status) {
        return status != 12 && status != 13;
    }

    // 释放资源
    public void release() {
        // Clearing statusCallback stops later progress or failure results from reaching the
        // caller, since each notify site checks it for null; reports to the session still go
        // through.
        try {
            adInfo = null;
            statusCallback = null;
            if (cacheProxy != null) {
                cacheProxy.shutdown();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True while a proxied download is in progress: set after startDownload is called and on each
     * progress event, cleared at 100 percent or on failure.
     */
    public boolean cacheRunning = false;

    public void startCacheMaterial() {
        try {
            // Already-cached material is addressed through originalUrl on the cached proxy, with
            // glideUrl warmed in Glide without any status; otherwise the URL at imagePos in
            // adInfo.urls is used with a new proxy. An imagePos past the list end throws here and
            // the outer catch swallows it, so no status is sent.
            boolean cached = CacheStateUtil.isCached(adInfo);
            HttpProxyCacheServer proxy = CacheProxyUtil.getDefaultProxy(context);
            String downloadUrl;
            if (cached) {
                cacheProxy = CacheProxyUtil.getCachedProxy(context);
                downloadUrl = adInfo.originalUrl;
                if (BYStringUtil.isNotEmpty(adInfo.glideUrl)) {
                    cacheImageByGlide(adInfo.glideUrl, false);
                }
            } else {
                cacheProxy = CacheProxyUtil.getNewProxy(context);
                downloadUrl = adInfo.urls.get(imagePos);
            }
            CacheLogger.debug("[MaterialCacheManger ][startCacheMaterial] imagePos = " + imagePos + ", startCacheMaterial---originalUrl : " + downloadUrl);
            // Each hit below returns at once with its own code: 1 for the default proxy, 2 for
            // this material's proxy, 5 for a file already in Glide's cache.
            if (proxy.isCached(downloadUrl)) {
                CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial] 预缓存过得资源");
                cacheFinished = true;
                if (statusCallback != null) {
                    statusCallback.invoke(1);
                }
                AdActionHandler.reportStatus(session, 1);
                return;
            }

            if (cacheProxy.isCached(downloadUrl)) {
                CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial] 素材缓存过得资源");
                cacheFinished = true;
                if (statusCallback != null) {
                    statusCallback.invoke(2);
                }
                AdActionHandler.reportStatus(session, 2);
                return;
            }

            String ret = CacheProxyUtil.getGlideCacheFile(null, downloadUrl);
            CacheLogger.debug("[MaterialCacheManger ][startCacheMaterial]   尝试glide缓存中读取 glideCacheFile = " + ret);
            if (BYStringUtil.isNotEmpty(ret)) {
                CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial]   glide 缓存过得资源");
                cacheFinished = true;
                if (statusCallback != null) {
                    statusCallback.invoke(5);
                }
                AdActionHandler.reportStatus(session, 5);
                return;
            }

            // A proxy URL equal to the source URL means the proxy cannot serve it, so Glide
            // downloads it directly and reports 11 or 12 from a pool thread.
            if (BYStringUtil.isEqual(cacheProxy.getProxyUrl(downloadUrl), downloadUrl)) {
                CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial] 素材代理失败，尝试直接下载");
                cacheImageByGlide(downloadUrl, true);
                return;
            }

            final long start = System.currentTimeMillis();
            // 监听缓存进度，完成后回调状态
            final String originalUrl = downloadUrl;
            // Progress events report a percentage; only 100 finishes, sending status 3 and
            // unregistering the listener so no later event repeats it.
            CacheListener listener = new CacheListener() {
                @Override
                public void onCacheAvailable(File file, String path, int percent) {
                    try {
                        cacheRunning = true;
                        if (percent == 100) {
                            cacheFinished = true;
                            cacheRunning = false;
                            if (statusCallback != null) {
                                statusCallback.invoke(3);
                            }
                            AdActionHandler.reportStatus(session, 3);
                            String localUrl = cacheProxy.getProxyUrl(path);
                            CacheLogger.debug("资源 " + path + " 素材缓存完成，耗时：" + (System.currentTimeMillis() - start) + "ms， 本地地址：" + localUrl);
                            CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial] 素材缓存完成");
                            cacheProxy.unregisterCacheListener(this, path);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            cacheProxy.registerCacheListener(listener, downloadUrl);
            CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial] 开始素材缓存");
            // The download callback signals failure with 0; any other value is ignored here,
            // leaving success to the listener. On failure status 13 is sent and the listener
            // removed.
            CacheProxyUtil.startDownload(cacheProxy, downloadUrl, new BYAbsCallBack<Integer>() {
                @Override
                public void invoke(Integer again) {
                    if (again == 0) {
                        cacheRunning = false;
                        cacheFinished = true;
                        if (statusCallback != null) {
                            statusCallback.invoke(13);
                        }
                        AdActionHandler.reportStatus(session, 13);
                        CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial] 素材缓存失败");
                        cacheProxy.unregisterCacheListener(listener, originalUrl);
                    }
                }
            });
            cacheRunning = true;
            CacheLogger.trace("[MaterialCacheManger ][startCacheMaterial] 素材缓存执行--end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 1 and 2 mean one of the proxies already held the file, as opposed to 5 from Glide's
     * cache or 3 after a fresh download.
     */
    public static boolean isPreCached(int type) {
        return type == 1 || type == 2;
    }

    /**
     * Negative positions are ignored and the old one kept; there is no upper bound check, so the
     * position must be set before startCacheMaterial and lie within adInfo.urls.
     */
    public void setImagePos(int imagePos) {
        if (imagePos < 0) return;
        this.imagePos = imagePos;
    }

    // 超时逻辑：轮询等待素材缓存，超时后直接展示
    public void checkShow(BYBaseCallBack callback) {
        try {
            boolean cached = CacheStateUtil.isCached(adInfo);
            // Any one of these lets the show go ahead without waiting; -1 reports that no wait
            // happened.
            if (!adInfo.cacheRequired || cacheFinished || cached || cacheTimedOut) {
                AdActionHandler.reportWaitCost(session, -1L);
                BYThreadUtil.switchMainThread(new BYBaseCallBack() {
                    @Override
                    public void call() {
                        callback.call();
                    }
                });
                return;
            }

            CacheLogger.info("[MaterialCacheManger ][checkShow]  素材缓存仍未完成，等待中");

            final long startTime = System.currentTimeMillis();
            // Each tick reports the wait so far, then ends the wait on completion or timeout.
            // Example: with the default 1500 ms limit and 30 ms ticks, a download still running
            // gives up after about 50 ticks, sets cacheTimedOut and shows anyway. Both exits
            // cancel the timer before posting the callback to the main thread.
            BYScheduleTimer cacheWait = new BYScheduleTimer(checkIntervalMillis, new BYAbsCallBack<BYScheduleTimer>() {
                @Override
                public void invoke(BYScheduleTimer timer) {
                    CacheLogger.debug("[MaterialCacheManger ][checkShow]  cacheWait running");
                    long cost = System.currentTimeMillis() - startTime;
                    AdActionHandler.reportWaitCost(session, cost);
                    BYBaseCallBack innerCall;
                    if (cacheFinished) {
                        CacheLogger.info("[MaterialCacheManger ][checkShow]  素材缓存完成，准备展示");
                        try {
                            timer.cancel();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        innerCall = new BYBaseCallBack() {
                            @Override
                            public void call() {
                                callback.call();
                            }
                        };
                        BYThreadUtil.switchMainThread(innerCall);
                    } else if (cost >= waitTimeoutMillis) {
                        CacheLogger.debug("[MaterialCacheManger ][checkShow]  cacheWait timeout ;cost :" + cost);
                        cacheTimedOut = true;
                        try {
                            timer.cancel();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        innerCall = new BYBaseCallBack() {
                            @Override
                            public void call() {
                                callback.call();
                            }
                        };
                        BYThreadUtil.switchMainThread(innerCall);
                    }
                }
            });
            cacheWait.start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void cacheImageByGlide(String glideUrl, boolean needNotify) {
        try {
            BYThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    //尝试用gilde缓存素材
                    int readyType = 0;
                    try {
                        final long start = System.currentTimeMillis();
                        int width = 1000;
                        int height = 1000;
                        // get() blocks the pool thread until Glide has the file on disk at a 1000
                        // by 1000 target; any failure, including a null file reaching getPath,
                        // gives 12 instead of 11.
                        File cacheFile = Glide.with(context).load(glideUrl).downloadOnly(width, height).get();
                        long cost = System.currentTimeMillis() - start;
                        CacheLogger.debug("[cacheImageByGlide] downloadByGlide  cost: " + cost + " ， filePath = " + cacheFile.getPath());
                        CacheLogger.trace("[cacheImageByGlide] 素材准备完毕  耗时: " + cost);
                        readyType = 11;
                    } catch (Throwable e) {
                        readyType = 12;
                        e.printStackTrace();
                    }
                    // Only the fallback call from startCacheMaterial notifies; the glideUrl
                    // warm-up passes false and changes no state.
                    if (needNotify) {
                        cacheFinished = true;
                        if (statusCallback != null) {
                            statusCallback.invoke(readyType);
                        }
                        AdActionHandler.reportStatus(session, readyType);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
