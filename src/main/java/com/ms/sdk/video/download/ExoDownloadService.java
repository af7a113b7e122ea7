/*
 * Download service that takes its manager from the ExoDownloadManager singleton. It runs without a
 * foreground notification and without a scheduler.
 */
package com.ms.sdk.video.download;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

public class ExoDownloadService extends DownloadService {
    public ExoDownloadService() {
        // Id 0 is the library's value for no foreground notification.
        super(0);
    }

    @Override
    protected DownloadManager getDownloadManager() {

        return ExoDownloadManager.getInstance().getDownloadManager(getApplicationContext());
    }

    @Override
    protected Scheduler getScheduler() {
        // No scheduler is supplied, so no system job is set up to resume pending downloads.
        return null;
    }


    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        //默认直接null就可以
        return null;

    }
}
