package com.ms.sdk.video.exonativ;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.util.Map;

/**
 * Builds the media source for a URL. Once a cache is set, reads go through it, so a video that the
 * download service has stored plays from disk.
 */
public final class ExoMediaSourceHelper {
    private static volatile ExoMediaSourceHelper instance;

    private final Context appContext;
    private Cache cache;

    private ExoMediaSourceHelper(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ExoMediaSourceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ExoMediaSourceHelper.class) {
                if (instance == null) {
                    instance = new ExoMediaSourceHelper(context);
                }
            }
        }
        return instance;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public MediaSource getMediaSource(String url, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null && !headers.isEmpty()) {
            http.setDefaultRequestProperties(headers);
        }
        DataSource.Factory upstream = new DefaultDataSource.Factory(appContext, http);
        DataSource.Factory factory = cache == null ? upstream
                : new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }
}
