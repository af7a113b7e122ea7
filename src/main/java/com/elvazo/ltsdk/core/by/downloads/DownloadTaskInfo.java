package com.elvazo.ltsdk.core.by.downloads;

import com.elvazo.ltsdk.core.by.core.model.AdModel;
import com.elvazo.ltsdk.core.by.downloads.aria.core.download.e;
import com.elvazo.ltsdk.core.by.downloads.aria.core.download.f_2;

/**
 * One download of AriaDownloadService: its url, ad, notification and Aria target/task.
 */
public class DownloadTaskInfo {
    public String downloadUrl;
    public AdModel adModel;
    public int notificationId;
    public e downloadTarget;
    public f_2 downloadTask;
}
