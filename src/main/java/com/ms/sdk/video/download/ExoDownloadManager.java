/*
 * Holds one process-wide ExoPlayer download manager and the disk cache it writes into, creating
 * both lazily on first request. Callers reach it through getInstance; getCache and
 * getDownloadManager share the same cache instance. As a result, played media and downloaded media
 * land in one least-recently-used store.
 */
package com.ms.sdk.video.download;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class ExoDownloadManager {
    /**
     * Volatile, so a thread passing the unsynchronized null check in getInstance sees a fully
     * built instance.
     */
    private static volatile ExoDownloadManager mInstance;
    private Cache mCache;
    private DownloadManager mDownloadManager;

    private ExoDownloadManager() {
    }

    public static ExoDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (ExoDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new ExoDownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized, so concurrent callers create only one manager. Any exception is printed and
     * swallowed, which leaves mDownloadManager null if construction fails.
     */
    public synchronized void initDownloadManager(Context context) {
        try{
            Context applicationContext = context.getApplicationContext();
            if(mDownloadManager == null){
                // The executor Runnable::run runs each submitted task directly on the thread that
                // submits it.
                mDownloadManager = new DownloadManager(applicationContext,
                        new MsExoDatabaseProvider(applicationContext),
                        getCache(applicationContext),
                        new DefaultHttpDataSource.Factory(),
                        Runnable::run);
            }
            // Runs on every call, including repeat calls through getDownloadManager, so the limit
            // of three parallel downloads is reapplied each time.
            mDownloadManager.setMaxParallelDownloads(3);
        }catch (Exception e){
            e.printStackTrace();
        }


    }



    /**
     * Not synchronized, unlike initDownloadManager. The first call fixes the cache for the
     * process, and later calls return it whatever context they pass.
     */
    public Cache getCache(Context context) {

        if(mCache == null){
            mCache = newCache(context);
        }

        return mCache;
    }


    private Cache newCache(Context context) {
        File downloadDirectory = new File(context.getExternalCacheDir(), "exo-video-cache");
        // The evictor limit is 1024*1024*100 = 104,857,600 bytes (100 MiB); least recently used
        // content is evicted above that.
        Cache downloadCache = new SimpleCache(downloadDirectory, new LeastRecentlyUsedCacheEvictor(1024*1024*100), new ExoDatabaseProvider(context));

        return downloadCache;
    }


    /**
     * Calls initDownloadManager first, so the result is the shared manager. It is null only if
     * construction threw.
     */
    public DownloadManager getDownloadManager(Context context) {

        initDownloadManager(context);

        return mDownloadManager;
    }

}
