// Stand-in for the shaded Aria library's DownloadEntity: one download's url, path and state.
package com.elvazo.ltsdk.core.by.downloads.aria.core.download;

import java.io.File;

public class DownloadEntity {
    final String url;
    String path;
    volatile long fileSize = -1;
    volatile long currentProgress;
    volatile boolean complete;

    DownloadEntity(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getFileName() {
        return path == null ? null : new File(path).getName();
    }

    public String getDownloadPath() {
        return path;
    }

    public boolean isDownloadComplete() {
        return complete;
    }
}
