// Stand-in for the DM ad SDK's AppDownloader: fetches the ad's download URL on a background thread
// into the app's files (dm_download/<app name>.apk) and reports to the listener on the main thread.
package com.bririvan.sdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppDownloader {

    private final Handler main = new Handler(Looper.getMainLooper());

    public void startDownload(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DownloadListener listener) {
        String url = ad == null ? "" : ad.getDownloadUrl();
        if (url == null || url.isEmpty()) {
            post(listener, l -> l.onDownloadFailed("empty download url"));
            return;
        }
        String name = ad.getAppName().isEmpty() ? "app" : ad.getAppName();
        File target = new File(new File(context.getFilesDir(), "dm_download"), name.replaceAll("[^\\w.-]", "_") + ".apk");
        post(listener, l -> l.onDownloadStart(url));
        new Thread(() -> run(url, target, listener), "dm-download").start();
    }

    private void run(String url, File target, DownloadListener listener) {
        HttpURLConnection conn = null;
        try {
            target.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLengthLong(), done = 0;
            int last = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        post(listener, l -> l.onDownloadProgress(percent));
                    }
                }
            }
            post(listener, l -> l.onDownloadFinished(target));
        } catch (Exception e) {
            LogUtil.error("download failed: " + e);
            target.delete();
            post(listener, l -> l.onDownloadFailed(String.valueOf(e.getMessage())));
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private interface Call {
        void on(DownloadListener l);
    }

    private void post(DownloadListener listener, Call call) {
        if (listener != null) main.post(() -> call.on(listener));
    }
}
