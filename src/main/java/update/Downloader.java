package update;

import java.io.File;

/** Fetches url into targetFile and reports to the listener. */
public interface Downloader {
    void download(DownloadListener listener, String url, File targetFile);
}
