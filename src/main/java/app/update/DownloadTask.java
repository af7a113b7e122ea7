package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import update.DownloadListener;

/**
 * Downloads the update package into targetFile on its own thread. The listener hears onStart,
 * onProgress in whole percents, setError on failure, and always onFinish last, all on the main
 * thread.
 */
public class DownloadTask {

    private final DownloadListener listener;
    private final String url;
    private final File targetFile;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(DownloadListener listener, Context context, String url, File targetFile) {
        this.listener = listener;
        this.url = url;
        this.targetFile = targetFile;
    }

    public void execute() {
        main.post(listener::onStart);
        new Thread(this::run, "update-download").start();
    }

    private void run() {
        HttpURLConnection conn = null;
        try {
            File dir = targetFile.getParentFile();
            if (dir != null) dir.mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            int status = conn.getResponseCode();
            if (status / 100 != 2) throw new IOException("HTTP " + status);
            long total = conn.getContentLengthLong(), done = 0;
            int last = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(targetFile)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            }
        } catch (Exception e) {
            targetFile.delete();
            UpdateError error = new UpdateError(UpdateError.DOWNLOAD_FAILED, e.getMessage());
            main.post(() -> listener.setError(error));
        } finally {
            if (conn != null) conn.disconnect();
        }
        main.post(listener::onFinish);
    }
}
