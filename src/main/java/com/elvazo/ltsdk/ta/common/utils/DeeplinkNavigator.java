/*
 * Handles an ad click by trying, in order, a deeplink, a landing page, an app-market page and
 * finally a direct download, stopping at the first step that is started. A started deeplink is
 * confirmed later by a DeeplinkCheckTask on its own Timer. A deeplink that cannot be resolved or
 * started is reported as failed at once, and then the fallbacks run. The media width and height
 * travel with every deeplink and market tracking event. The market step leaves its data in
 * MarketJumpState's static fields, and the download step shares DownloadTask objects through
 * DownloadManagerHolder, keyed by downloadKey.
 */
package com.elvazo.ltsdk.ta.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.elvazo.ltsdk.ta.common.download.DownloadInfo;
import com.elvazo.ltsdk.ta.common.download.DownloadManager;
import com.elvazo.ltsdk.ta.common.download.DownloadManagerHolder;
import com.elvazo.ltsdk.ta.common.download.DownloadStartRunnable;
import com.elvazo.ltsdk.ta.common.download.DownloadTask;
import com.elvazo.ltsdk.ta.common.log.LogUtils;
import com.elvazo.ltsdk.ta.common.track.TrackingInitializer;
import com.elvazo.ltsdk.ta.common.track.event.DeeplinkEvent;
import com.elvazo.ltsdk.ta.common.track.event.MarketEvent;
import com.elvazo.ltsdk.ta.common.track.event.Media;
import com.elvazo.ltsdk.ta.core.interfaces.AdNavigationCallback;
import com.elvazo.ltsdk.ta.core.modle.AdTarget;
import com.elvazo.ltsdk.ta.core.modle.AppInformation;
import com.elvazo.ltsdk.ta.core.modle.DetailViewTypes;
import com.elvazo.ltsdk.ta.core.modle.NavigationConfig;
import com.elvazo.ltsdk.ta.core.ui.JuTuiWebActivity;

import java.io.File;
import java.util.List;
import java.util.Timer;

public final class DeeplinkNavigator {
    public static void navigate(Context context, AdTarget adTarget, Media media, AdNavigationCallback adNavigationCallback) {
        boolean handled;
        String appDesc;
        String appPackageName;
        if (context == null || adTarget == null) {
            return;
        }
        // The size pair is built once and attached to every tracking event this click produces,
        // including those DeeplinkCheckTask sends later.
        Pair pair = new Pair(media.width, media.height);
        if (adTarget.detail != null && !StringUtils.isEmpty(adTarget.detail.deeplinkUrl)) {
            // State 7 is sent before the attempt; every attempt then ends with 9 sent here or with
            // 8 or 9 sent by DeeplinkCheckTask.
            AdStateReporter.report(adTarget.adId, 7);
            String deeplink = adTarget.detail.deeplinkUrl;
            boolean launched = false;
            if (!StringUtils.isEmpty(deeplink)) {
                try {
                    Intent intent = AppInfoUtils.parseIntent(deeplink);
                    boolean resolvable = false;
                    if (intent != null) {
                        try {
                            PackageManager packageManager = context.getPackageManager();
                            // An activity found with either the 65536 flag or no flags counts as
                            // resolvable; a lookup exception leaves it false, and the deeplink is
                            // then treated as failed.
                            resolvable = packageManager.resolveActivity(intent, 65536) != null
                                    || packageManager.resolveActivity(intent, 0) != null;
                        } catch (Exception unused) {
                        }
                    }
                    if (resolvable) {
                        // IntentLauncher decides success itself only for non-web links, and only
                        // when NavigationConfig enables it; web links always go through
                        // startActivity with the BROWSABLE category added.
                        if (NavigationConfig.getInstance().useIntentLauncher && !deeplink.startsWith("http")) {
                            launched = IntentLauncher.launch(context, intent);
                        } else {
                            if (deeplink.startsWith("http")) {
                                intent.addCategory("android.intent.category.BROWSABLE");
                            }
                            // If startActivity throws, launched stays false and the catch below
                            // turns this into a deeplink failure; a null intent never gets here
                            // because resolvable stays false.
                            context.startActivity(intent);
                            launched = true;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.info("deeplink fail, because target app not installed");
                }
            }
            // A started activity is not yet proof, so the Timer's first tick after 50 ms and then
            // every 100 ms let DeeplinkCheckTask confirm by seeing this app go to the background.
            if (launched) {
                Timer timer = new Timer();
                timer.schedule(new DeeplinkCheckTask(context, adTarget, timer, pair, adNavigationCallback), 50L, 100L);
                // Once the deeplink has started, no fallback runs, even if the check later reports
                // failure.
                handled = true;
            } else {
                DeeplinkEvent deeplinkEvent = new DeeplinkEvent(adTarget.adId, "deeplink_fail");
                deeplinkEvent.width = (Integer) pair.first;
                deeplinkEvent.height = (Integer) pair.second;
                TrackingInitializer.track(adTarget.trackUrls.deeplinkFailUrls, deeplinkEvent);
                AdStateReporter.report(adTarget.adId, 9);
                handled = false;
            }
        } else {
            handled = false;
        }
        // Landing-page fallback, used when there was no deeplink or it failed; the condition
        // amounts to detail being non-null with a non-empty landingUrl, and the callback is
        // wrapped only when one was given.
        if (!handled) {
            DetailViewTypes detailViewTypes = adTarget.detail;
            if (!StringUtils.isEmpty(detailViewTypes == null || StringUtils.isEmpty(detailViewTypes.landingUrl) ? "" : adTarget.detail.landingUrl)) {
                JuTuiWebActivity.startLandingPage(context, adTarget, null, adNavigationCallback == null ? null : new CallbackWrapper(adNavigationCallback));
                handled = true;
            }
        }
        if (!handled) {
            try {
                // Market step, which needs a non-empty package name; only
                // ActivityNotFoundException is caught, for example on a device with no market app,
                // leaving handled false so the download step runs.
                String packageName = adTarget.marketInfo.packageName;
                if (!StringUtils.isEmpty(packageName)) {
                    List<String> downloadStartUrls = adTarget.getDownloadStartUrls();
                    List<String> installStartUrls = adTarget.getInstallStartUrls();
                    List<String> installFinishUrls = adTarget.getInstallFinishUrls();
                    String adId = adTarget.adId;
                    // These static fields are overwritten by each market navigation, so they
                    // describe only the latest one.
                    MarketJumpState.packageName = packageName;
                    MarketJumpState.downloadStartUrls = downloadStartUrls;
                    MarketJumpState.installStartUrls = installStartUrls;
                    MarketJumpState.installFinishUrls = installFinishUrls;
                    MarketJumpState.adId = adId;
                    MarketJumpState.eventPair = pair;
                    MarketEvent marketEvent = new MarketEvent(adId);
                    marketEvent.width = (Integer) pair.first;
                    marketEvent.height = (Integer) pair.second;
                    // The market jump is tracked before the activity is started, so it is recorded
                    // even if the start then fails.
                    TrackingInitializer.track(adTarget.getMarketJumpUrls(), marketEvent);
                    // NEW_TASK lets the start succeed when context is not an Activity, such as the
                    // application context.
                    context.startActivity(

                        new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName))
                        .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )

                    );

                    handled = true;
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (handled) {
            return;
        }
        // Download step, used only when every earlier step was skipped or failed and a downloadUrl
        // exists; a missing appInfo gives an empty description and package name.
        if (adTarget.detail != null && !StringUtils.isEmpty(adTarget.detail.downloadUrl)) {
            AppInformation appInformation = adTarget.appInfo;
            String downloadUrl = adTarget.detail.downloadUrl;
            if (appInformation == null) {
                appDesc = "";
            } else {
                appDesc = appInformation.getAppDesc();
            }
            if (appInformation == null) {
                appPackageName = "";
            } else {
                appPackageName = appInformation.getAppPackageName();
            }
            String downloadKey = adTarget.detail.downloadKey;
            if (!TextUtils.isEmpty(downloadUrl)) {
                DownloadManager manager = DownloadManagerHolder.instance;
                // Tasks are shared per downloadKey, so a repeated click reuses the existing task
                // and its DownloadInfo instead of creating a second one.
                DownloadTask task = (DownloadTask) manager.tasks.get(downloadKey);
                if (task == null) {
                    task = new DownloadTask(downloadUrl, appDesc, appPackageName, downloadKey);
                    manager.tasks.put(downloadKey, task);
                }
                AdDownloadListener listener = new AdDownloadListener(adTarget);
                // Each click registers a new AdDownloadListener under the task's own key,
                // replacing the one a previous click registered.
                task.listeners.put(task.key, listener);
                DownloadInfo info = task.info;
                int state = info.state;
                // States 0, 3 and 4 restart: the state is reset to 0, a start notice is posted on
                // ClickInfo.mainHandler and the task runs on its executor. State 5 checks the file
                // instead, and a click in any other state starts nothing.
                if (state == 0 || state == 3 || state == 4) {
                    info.state = 0;
                    ClickInfo.mainHandler.post(new DownloadStartRunnable(task, info));
                    task.executor.execute(task);
                } else if (state == 5) {
                    // filePath only guards this branch; the file itself is rebuilt from saveDir
                    // and fileName.
                    if (info.filePath == null) {
                        task.notifyFailure(info, "filePath is null");
                        return;
                    }
                    DownloadInfo currentInfo = task.info;
                    File file = new File(currentInfo.saveDir, currentInfo.fileName);
                    LogUtils.debug("filepath=: " + file.getAbsolutePath() + "fileIsExists=" + file.exists() + ",fileLength=" + file.length() + ", progressTotalSize=" + task.info.totalSize);
                    // A finished file counts only if it exists and its length equals totalSize;
                    // for example, 1048576 bytes on disk with a totalSize of 1048000 is reported
                    // as a failure.
                    if (file.exists() && file.length() == task.info.totalSize) {
                        task.notifyComplete(task.info, file);
                    } else {
                        task.notifyFailure(task.info, "filepath may be invalid or damaged");
                    }
                }
            }
        }
    }
}
