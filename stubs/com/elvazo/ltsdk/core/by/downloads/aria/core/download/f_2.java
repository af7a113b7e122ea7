// Stand-in for the shaded Aria library's DownloadTask: downloads a url to a file over
// HttpURLConnection (continuing a partial file with a Range request) and reports to the listener
// on the main thread.
package com.elvazo.ltsdk.core.by.downloads.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.elvazo.ltsdk.core.by.downloads.aria.core.a_2;
import com.elvazo.ltsdk.core.by.downloads.aria.util.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public class f_2 {
    private static final Map<String, f_2> TASKS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DownloadEntity entity;
    private final a_2.a_3 listener;
    private volatile boolean stopped;
    private volatile boolean cancelled;
    private volatile long speed;

    private f_2(DownloadEntity entity, a_2.a_3 listener) {
        this.entity = entity;
        this.listener = listener;
    }

    static f_2 find(String url) {
        return url == null ? null : TASKS.get(url);
    }

    static void stopAll() {
        for (f_2 task : TASKS.values()) {
            task.stopped = true;
        }
    }

    static void start(String url, String path, a_2.a_3 listener, boolean resume) {
        f_2 old = find(url);
        if (old != null && !old.stopped && !old.entity.complete) {
            return;
        }
        f_2 task = new f_2(new DownloadEntity(url, path), listener);
        TASKS.put(url, task);
        new Thread(() -> task.run(resume), "aria-download").start();
    }

    public DownloadEntity i() {
        return entity;
    }

    public String j() {
        return entity.url;
    }

    public int f() {
        long size = entity.fileSize;
        return size <= 0 ? 0 : (int) (entity.currentProgress * 100 / size);
    }

    /** speed, e.g. "1.20mb/s" */
    public String e() {
        return c.a(speed) + "/s";
    }

    /** downloaded so far, e.g. "3.40mb" */
    public String d() {
        return c.a(entity.currentProgress);
    }

    public void cancel() {
        cancelled = true;
        stopped = true;
        TASKS.remove(entity.url);
    }

    void stop() {
        stopped = true;
    }

    private void post(BiConsumer<a_2.a_3, f_2> callback) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> callback.accept(listener, this));
    }

    private void run(boolean resume) {
        HttpURLConnection conn = null;
        try {
            post(a_2.a_3::g);
            File file = new File(entity.path);
            long have = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(entity.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (have > 0 && !append) {
                post(a_2.a_3::c);
                have = 0;
            }
            long length = conn.getContentLengthLong();
            entity.fileSize = length < 0 ? -1 : length + have;
            entity.currentProgress = have;
            post(a_2.a_3::e);
            post(resume ? a_2.a_3::a : a_2.a_3::f);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            byte[] buf = new byte[8192];
            long last = System.currentTimeMillis(), lastBytes = have;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (stopped) {
                        post(cancelled ? a_2.a_3::d : a_2.a_3::j);
                        return;
                    }
                    out.write(buf, 0, n);
                    entity.currentProgress += n;
                    long now = System.currentTimeMillis();
                    if (now - last >= 1000) {
                        speed = (entity.currentProgress - lastBytes) * 1000 / (now - last);
                        last = now;
                        lastBytes = entity.currentProgress;
                        post(a_2.a_3::i);
                    }
                }
            }
            post(a_2.a_3::i);
            entity.complete = true;
            post(a_2.a_3::b);
        } catch (Exception ex) {
            post(a_2.a_3::h);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
