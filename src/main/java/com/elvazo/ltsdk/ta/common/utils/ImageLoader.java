/*
 * Process-wide image loader: init creates one instance holding an LRU memory cache and a disk
 * cache directory. load and loadInto serve a bitmap from memory, or on a miss queue an
 * ImageLoadTask on ExecutorHolder's executor. loadInto also records each task weakly under the
 * Activity that hosts the view. deliver and deliverError post results and errors to
 * ClickInfo.mainHandler, and ImageLoadTask uses them as well.
 */
package com.elvazo.ltsdk.ta.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.elvazo.ltsdk.ta.common.cryptor.EncryptUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageLoader {
    /**
     * Volatile so the double-checked locking in init hands other threads a fully built loader.
     */
    public static volatile ImageLoader instance;
    public File cacheDir;
    public final BitmapLruCache memoryCache;
    /**
     * Static and set again by each constructor call; init builds at most one instance.
     */
    public static Context appContext;
    /**
     * Maps an Activity to a list of weak references to its tasks; the list is read, extended and
     * put back under a lock on this map.
     */
    public final ConcurrentHashMap activityRequests = new ConcurrentHashMap();

    public ImageLoader(Context context) {
        appContext = AppInfoUtils.getApplicationContext(context);
        // an eighth of the maximum heap, in kilobytes
        this.memoryCache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
        // Called here so the cache directory exists before the first task needs it.
        getDiskCacheDir();
    }

    public static ImageLoader getInstance() {
        // init must run first; getInstance never creates the loader itself.
        if (instance == null) {
            throw new IllegalStateException("ImageLoader Must call init() first");
        }
        return instance;
    }

    public final File getDiskCacheDir() {
        File file;
        File file2 = this.cacheDir;
        // A remembered directory is reused only while it still exists as a directory; otherwise it
        // is chosen and created again.
        if (file2 != null && file2.isDirectory() && this.cacheDir.exists()) {
            return this.cacheDir;
        }
        // External cache storage is used when it is mounted, and the app's internal cache
        // directory otherwise.
        if (Environment.getExternalStorageState().equals("mounted")) {
            file = new File(appContext.getExternalCacheDir(), "jt_img_cache");
        } else {
            file = new File(appContext.getCacheDir(), "jt_img_cache");
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        this.cacheDir = file;
        return file;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
    }

    public final void load(String url, ImageCallback imageCallback) {
        if (StringUtils.isEmpty(url)) {
            deliverError(new IllegalArgumentException("URL cannot be empty"), imageCallback);
            return;
        }
        // A memory hit is delivered at once through the handler; a miss starts a task with no
        // view, so its image is not downsampled.
        Bitmap bitmapQueryMemoryCache = (Bitmap) this.memoryCache.get(EncryptUtils.encrypt(url));
        if (bitmapQueryMemoryCache != null && !bitmapQueryMemoryCache.isRecycled()) {
            deliver(bitmapQueryMemoryCache, imageCallback);
        } else {
            ExecutorHolder.instance.executor.execute(new ImageLoadTask(this, url, imageCallback));
        }
    }

    public final void loadInto(String url, View view, ImageCallback imageCallback) {
        if (StringUtils.isEmpty(url)) {
            deliverError(new IllegalArgumentException("URL cannot be empty"), imageCallback);
            return;
        }
        if (view == null) {
            deliverError(new IllegalArgumentException("ImageView cannot be null"), imageCallback);
            return;
        }
        Bitmap bitmapQueryMemoryCache = (Bitmap) this.memoryCache.get(EncryptUtils.encrypt(url));
        if (bitmapQueryMemoryCache != null && !bitmapQueryMemoryCache.isRecycled()) {
            deliver(bitmapQueryMemoryCache, imageCallback);
            return;
        }
        ImageLoadTask imageLoadTask = new ImageLoadTask(this, url, new WeakReference(view), imageCallback);
        Context context = view.getContext();
        Activity activity;
        while (true) {
            // Unwraps ContextWrapper layers until an Activity is found; a context that is not a
            // wrapper ends the search with no Activity.
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Tasks are recorded only for an Activity that is not finishing; in every case the task is
        // still queued below.
        if (activity != null && !activity.isFinishing()) {
            ConcurrentHashMap concurrentHashMap = this.activityRequests;
            synchronized (concurrentHashMap) {
                List arrayList = (List) this.activityRequests.get(activity);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(new WeakReference(imageLoadTask));
                this.activityRequests.put(activity, arrayList);
            }
        }
        ExecutorHolder.instance.executor.execute(imageLoadTask);
    }

    public static void deliver(Bitmap bitmap, ImageCallback imageCallback) {
        // Posting keeps the callback off the worker thread; ConfigEntity carries the bitmap to it
        // on ClickInfo.mainHandler.
        ClickInfo.mainHandler.post(new ConfigEntity(bitmap, imageCallback));
    }

    public static void deliverError(Exception exc, ImageCallback imageCallback) {
        ClickInfo.mainHandler.post(new ErrorCallbackTask(imageCallback, exc));
    }
}
