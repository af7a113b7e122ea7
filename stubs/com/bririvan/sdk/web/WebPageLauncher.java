// Stand-in for the DM ad SDK's WebPageLauncher: opens a URL in whatever app views web pages.
package com.bririvan.sdk.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class WebPageLauncher {
    private WebPageLauncher() {
    }

    public static void open(Context context, String url) {
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            com.bririvan.sdk.util.LogUtil.error("no app opens " + url);
        }
    }
}
