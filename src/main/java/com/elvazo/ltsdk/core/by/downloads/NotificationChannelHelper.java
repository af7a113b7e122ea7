/*
 * Wraps the platform NotificationChannelGroup constructor, returning a new group with the given id
 * and display name; that class requires API level 26.
 */
package com.elvazo.ltsdk.core.by.downloads;

import android.app.NotificationChannelGroup;

public abstract class NotificationChannelHelper {
    public static NotificationChannelGroup createNotificationChannelGroup(
            String id,
            CharSequence name
    ) {
        return new NotificationChannelGroup(id, name);
    }
}
