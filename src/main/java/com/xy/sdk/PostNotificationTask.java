/*
 * A Runnable that stores a context, a notification tag, an id and a builder. Running it hands them
 * directly to ApkDownloader.updateDownloadNotification, which lets a notification update be posted
 * to a handler and run later.
 */
package com.xy.sdk;

import android.content.Context;

import androidx.core.app.NotificationCompat;

@SuppressWarnings({"FieldCanBeLocal", "UnnecessaryExplicitTypeArgument"})
public final class PostNotificationTask implements Runnable {

    public final Context context;
    public final String notificationTag;
    public final int notificationId;
    public final NotificationCompat.Builder builder;

    public PostNotificationTask(Context context, String notificationTag, int notificationId, NotificationCompat.Builder builder) {
        this.context = context;
        this.notificationTag = notificationTag;
        this.notificationId = notificationId;
        this.builder = builder;
    }

    @Override
    public final void run() {
        ApkDownloader.updateDownloadNotification(context, notificationTag, notificationId, builder);

    }
}
