/*
 * Fetches one image for ImageLoader on a worker thread, trying the disk cache first and then an
 * HTTP download. Both caches are keyed by EncryptUtils.encrypt of the URL. loadFromDisk decodes
 * the cached file, downsampled to the target view while one is still referenced, and puts it in
 * the loader's memory cache. decodeStream reads a download and passes GIF data on as raw bytes;
 * any other image is decoded, cached in memory and written to disk on a new thread. Results and
 * errors reach the callback through ImageLoader.deliver or deliverError, or through
 * ClickInfo.mainHandler for GIF bytes.
 */
package com.elvazo.ltsdk.ta.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.elvazo.ltsdk.ta.common.cryptor.EncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public final class ImageLoadTask implements Runnable {
    public final ImageLoader loader;
    public final ImageCallback callback;
    /**
     * Checked once, after a disk miss and before downloading, and cleared when run ends.
     */
    public volatile boolean cancelled;
    public final String url;
    /**
     * Held weakly so a pending load does not keep the view alive; the callback-only constructor
     * uses an empty reference, which turns off downsampling.
     */
    public final WeakReference<View> viewRef;

    public ImageLoadTask(ImageLoader imageLoaderInstance, String url, WeakReference weakReference, ImageCallback imageCallback) {
        this.loader = imageLoaderInstance;
        this.url = url;
        this.viewRef = weakReference;
        this.callback = imageCallback;
    }

    public ImageLoadTask(ImageLoader imageLoaderInstance, String url, ImageCallback imageCallback) {
        this.loader = imageLoaderInstance;
        this.url = url;
        this.viewRef = new WeakReference<>(null);
        this.callback = imageCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (StringUtils.isEmpty(this.url)) {
            ImageLoader.deliverError(new IllegalArgumentException("URL cannot be empty"), this.callback);
            return;
        }
        try {
            Bitmap bitmapLoadFromDisk = loadFromDisk();
            // A disk hit counts only with a non-recycled bitmap and a non-null callback; with a
            // null callback the method goes on to download even though a bitmap was found.
            if (bitmapLoadFromDisk != null && !bitmapLoadFromDisk.isRecycled() && this.callback != null) {
                ImageLoader.deliver(bitmapLoadFromDisk, this.callback);
                return;
            }
            // Cancellation is honoured only at this point; a download that has already started
            // runs to the end.
            if (this.cancelled) {
                ImageLoader.deliverError(new IOException("Task cancelled"), this.callback);
                return;
            }
            download();
        } catch (Exception e) {
            // Any exception, including the IOExceptions thrown by decodeStream, becomes an error
            // callback instead of escaping to the executor.
            ImageLoader.deliverError(e, this.callback);
        }
        // Reset even after an error, so the flag applies only to the run that saw it.
        this.cancelled = false;
    }

    public final void download() throws IOException {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setRequestMethod("GET");
            // Ten seconds to connect and fifteen to read; a timeout surfaces as an exception that
            // run turns into an error callback.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            // Any status other than 200, after redirects are followed, is reported through the
            // callback rather than thrown, so run does not report it a second time.
            if (responseCode != 200) {
                ImageLoader.deliverError(new IOException("ImageLoader HTTP error: " + responseCode), this.callback);
            } else {
                inputStream = httpURLConnection.getInputStream();
                decodeStream(inputStream);
            }
        } finally {
            // The stream and the connection are released whether decoding succeeded or threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    public final void decodeStream(InputStream inputStream) throws IOException {
        String cacheKey = EncryptUtils.encrypt(this.url);
        ImageLoader imageLoader = this.loader;
        // The memory cache is checked again because another task may have cached this URL while
        // the request was in flight; in that case the body is never read.
        Bitmap bitmapQueryMemoryCache = (Bitmap) imageLoader.memoryCache.get(cacheKey);
        if (bitmapQueryMemoryCache != null && !bitmapQueryMemoryCache.isRecycled()) {
            ImageLoader.deliver(bitmapQueryMemoryCache, this.callback);
            return;
        }
        byte[] data = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1; a 10000-byte body takes three
            // chunks plus the end-of-stream read.
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (-1 == read) {
                    data = byteArrayOutputStream.toByteArray();
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // A read error is only logged; data then stays null, and the check below turns that
            // into an IOException.
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused) {
                }
            }
        }
        if (data == null) {
            throw new IOException("Failed to read image data");
        }
        // "GIF87a" / "GIF89a" header: animated images are handed over as raw bytes
        if (data.length >= 6 && data[0] == 71 && data[1] == 73 && data[2] == 70 && data[3] == 56
                && (data[4] == 57 || data[4] == 55) && data[5] == 97) {
            // GIF bytes go straight to the callback through SdkConfig2 on ClickInfo.mainHandler
            // and are not put in either cache here.
            ImageCallback imageCallback = this.callback;
            ClickInfo.mainHandler.post(new SdkConfig2(imageCallback, data));
            return;
        }
        Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmapDecodeByteArray == null) {
            throw new IOException("Failed to decode image stream");
        }
        // The bitmap is cached in memory before delivery so a later load finds it; the disk write
        // runs on its own thread so file I/O does not delay the callback.
        this.loader.memoryCache.put(cacheKey, bitmapDecodeByteArray);
        new Thread(new CacheWriteTask(this, bitmapDecodeByteArray)).start();
        ImageCallback imageCallback2 = this.callback;
        ImageLoader.deliver(bitmapDecodeByteArray, imageCallback2);
    }

    public final Bitmap loadFromDisk() {
        Bitmap bitmap;
        String imageUrl = this.url;
        String cacheKey = EncryptUtils.encrypt(imageUrl);
        File file = new File(this.loader.getDiskCacheDir(), cacheKey);
        // A missing or empty cache file counts as a miss, so run downloads the image.
        if (!file.exists() || file.length() <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // decoded.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        View view = this.viewRef.get();
        // With no view, or one already collected, no sample size is set and the file decodes at
        // full resolution.
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            // half resolution while the view has not been measured yet
            int sampleSize = 2;
            if (width != 0 && height != 0) {
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                // The sample size doubles while the halved image divided by it still covers the
                // view. Example: a 2000x1000 image in a 500x250 view halves to 1000x500; sizes 1
                // and 2 pass (at 2, 500>=500 and 250>=250) and 4 fails, so inSampleSize is 4 and
                // the image decodes to 500x250.
                if (outHeight > height || outWidth > width) {
                    int halfHeight = outHeight / 2;
                    int halfWidth = outWidth / 2;
                    sampleSize = 1;
                    while (halfHeight / sampleSize >= height && halfWidth / sampleSize >= width) {
                        sampleSize *= 2;
                    }
                } else {
                    // An image no larger than the view is decoded at full size.
                    sampleSize = 1;
                }
            }
            options.inSampleSize = sampleSize;
        }
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        // look for a cached mutable bitmap of matching size and config; it is still held under
        // its own key, so it is not passed as inBitmap
        Iterator it = this.loader.memoryCache.snapshot().values().iterator();
        while (true) {
            if (!it.hasNext()) {
                bitmap = null;
                break;
            }
            Bitmap bitmap2 = (Bitmap) it.next();
            // The candidate must be mutable and match the bounds read above and the preferred
            // config. Otherwise bitmap stays null.
            if (bitmap2.isMutable() && bitmap2.getWidth() == options.outWidth && bitmap2.getHeight() == options.outHeight && bitmap2.getConfig() == options.inPreferredConfig) {
                bitmap = bitmap2;
                break;
            }
        }
        options.inBitmap = null;
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that cannot be decoded returns null, which run treats as a miss, so the image is
        // downloaded again.
        if (bitmapDecodeFile == null) {
            return null;
        }
        // The bitmap is cached under the same key as the disk file, so the next load of this URL
        // is served from memory.
        this.loader.memoryCache.put(EncryptUtils.encrypt(this.url), bitmapDecodeFile);
        return bitmapDecodeFile;
    }
}
