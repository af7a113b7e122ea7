/*
 * Static Android helpers: check whether any activity can open a URI with ACTION_VIEW, test a
 * varargs list for null entries, and copy text to the system clipboard, reporting failure as a
 * boolean rather than an exception.
 */
package com.xy.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.xy.sdk.Logging;

import java.util.List;

public class Utils {

    public static boolean hasUriResolveActivity(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        // The query uses no flags, and a null or empty result both count as not handleable.
        boolean handleable = activities != null && !activities.isEmpty();
        Logging.iDebug("hasUriResolveActivity: " + handleable + ", " + uri);
        return handleable;
    }

    public static boolean isNonNull(Object... args) {
        // True only when the array and every element are non-null; an empty call returns true
        // because the loop finds nothing.
        return !isNull(args);
    }

    public static boolean isNull(Object... args) {
        if (args == null) {
            return true;
        }
        for (Object arg : args) {
            if (arg == null) {
                return true;
            }
        }
        return false;
    }

    public static boolean setClipboard(Context context, String text) {
        // A null context or null or empty text is rejected before any system service lookup.
        if (context == null || TextUtils.isEmpty(text)) {
            Logging.vDebug("setClipboard failed: " + text + ", " + context);
            return false;
        }

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The label comes from the text's hash; for example, text "a" hashes to 97, giving
                // "ad97".
                ClipData clipData = ClipData.newPlainText("ad" + text.hashCode(), text);
                clipboard.setPrimaryClip(clipData);
            }
        } catch (Exception e) {
            Logging.e("Failed to set clipboard", e);
            return false;
        }

        // Also reached when the clipboard service is null, so true is returned even though nothing
        // was copied.
        return true;
    }
}
