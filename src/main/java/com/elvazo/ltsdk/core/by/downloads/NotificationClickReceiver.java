package com.elvazo.ltsdk.core.by.downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvazo.ltsdk.core.by.core.model.AdModel;

/**
 * A tap on the "download complete" notification: installs the ad's app (extra "model").
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AdModel adModel = (AdModel) intent.getSerializableExtra("model");
        if (adModel != null) {
            AdDownloadViews.installApk(context, adModel);
        }
    }
}
