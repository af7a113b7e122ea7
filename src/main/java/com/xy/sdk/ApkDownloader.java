/*
 * Runs the download-and-install flow for APKs offered by ads, using the system DownloadManager. A
 * click moves to the UI thread and first tries to open an app that is already installed. Otherwise
 * it checks the DownloadDatabase record for the URL, and the download's status decides whether to
 * show progress, install the finished file or start a new download, optionally after a
 * confirmation dialog. Starting a download enqueues it, saves its id, maps the id to its Response
 * and, when notifications are allowed, posts its own progress notification that is refreshed every
 * second. Installing reads the package from the APK, maps package to download id and launches the
 * installer through a FileProvider URI, and both broadcast receivers are registered at most once
 * per process.
 */
package com.xy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.xy.sdk.utils.ActivityUtils;
import com.xy.sdk.utils.ThreadUtils;
import com.xy.sdk.utils.XyUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ApkDownloader {

    /**
     * Maps a download id to the Response that started it. An entry is added when a download starts
     * or an install is retried, and removed again when that retry fails.
     */
    public static final ConcurrentHashMap pendingResponses = new ConcurrentHashMap();
    /**
     * Maps a package name to its download id; filled just before the installer is launched and
     * removed if launching fails.
     */
    public static final ConcurrentHashMap downloadIdsByPackage = new ConcurrentHashMap();
    /**
     * Set once the completion receiver is registered, so later calls skip registration;
     * packageReceiverRegistered does the same for the package receiver.
     */
    public static final AtomicBoolean receiverRegistered = new AtomicBoolean(false);
    public static final AtomicBoolean packageReceiverRegistered = new AtomicBoolean(false);
    public static final DownloadReceiver downloadCompleteReceiver = new DownloadReceiver();
    public static final PackageReceiver packageReceiver = new PackageReceiver();

    /**
     * Does nothing if any argument is null; the real work, which shows toasts and dialogs, is
     * posted to the UI thread.
     */
    public static void onDownloadClick(final Context context, final Uri uri, final Response response) {
        if (!XyUtils.isNull(context, uri, response))
            ThreadUtils.runOnUIThread(() -> handleDownloadClick(context, uri, response));

    }

    /**
     * Synchronized on the class together with startDownload, so two direct clicks cannot
     * interleave their check and enqueue. Any exception is logged and ends the click without a
     * download.
     */
    public static synchronized void handleDownloadClick(Context context, Uri uri, Response response) {
        DownloadDatabase database = null;

        try {
            // Version 0 accepts any installed version, so if the ad's app_bundle is already
            // installed it opens instead of downloading again.
            if(tryOpenInstalledApp(context, response.json.optString("app_bundle"), response, 0)) {
                return;
            }

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Replaces the process-wide VM policy with one that has no checks enabled.
            StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
            String targetUrl = uri.toString();
            response.setTargetUrl(targetUrl);

            database = new DownloadDatabase(context).open();
            DownloadRecord record = database.find(targetUrl);

            // With no record, or a query that finds nothing, the code falls through to a new
            // download.
            if (record!=null) {
                DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(new long[]{record.downloadId});
                Cursor status =  downloadManager.query(query);
                if (status!=null) {

                    if (status.moveToFirst()) {
                        int colIndex = status.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                        int statusVal = status.getInt(colIndex);
                        switch(statusVal) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                // open the app if the downloaded version is already installed
                                if(tryOpenInstalledApp(context, record.packageName, response, record.version)) {
                                    status.close();
                                    return;
                                }

                                Uri localUri = getLocalUri(status);
                                status.close();

                                // Without a readable local file, the switch exits and a fresh
                                // download starts below.
                                if (localUri == null) break;
                                else pendingResponses.put(record.downloadId, response);

                                // The response is mapped to the id before installing and unmapped
                                // if the install cannot start, which also leads to a new download.
                                if (tryInstallApk(context, record.downloadId, response, localUri)) {
                                    return;
                                }
                                else {
                                    pendingResponses.remove(record.downloadId);
                                }
                                break;

                            case DownloadManager.STATUS_RUNNING:
                                long downloaded = status.getLong(status.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                long total = status.getLong(status.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                // Integer percent: 30,000,000 of 120,000,000 bytes gives 25; an
                                // unknown or zero total shows the plain message.
                                String progress = total > 0 ? "正在下载中，已完成 " + downloaded * 100L / total + "%，请耐心等待" : "正在下载中";
                                Toast.makeText(context, progress, Toast.LENGTH_SHORT).show();
                                status.close();
                                return;

                            case DownloadManager.STATUS_PAUSED:
                                Toast.makeText(context, "下载已暂停，请手动恢复", Toast.LENGTH_SHORT).show();
                                status.close();
                                return;

                            case DownloadManager.STATUS_PENDING:
                                Toast.makeText(context, "下载已挂起，网络恢复后继续", Toast.LENGTH_SHORT).show();
                                status.close();
                                return;

                            // Failed and any other status close the cursor and fall through to a
                            // new download.
                            default:
                                status.close();
                                break;
                        }
                    } else {
                        status.close();
                    }
                }
            }

            if (response.getApkDownloadDialogConfirm()) confirmDownload(context, uri, response);
            else startDownload(context, uri, response);
        } catch (Exception e) {
            Logging.e(() -> "Download failed", e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Only a live activity that is not finishing can host the dialog; otherwise the attempt is
     * logged and nothing is downloaded. The label is app_name, then app_bundle, then the last URL
     * segment, so .../files/game.apk shows game.apk. A URL ending in a slash or with a blank last
     * segment is shown whole.
     */
    public static void confirmDownload(Context context, Uri uri, Response response) {
        Activity activity = ActivityUtils.getActFromContext(context);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            String name = response.json.optString("app_name");
            if (TextUtils.isEmpty(name)) name = response.json.optString("app_bundle");
            if (TextUtils.isEmpty(name)) {
                name = uri.toString();
                int idx = name.lastIndexOf('/');
                if (idx>=0 && (idx<name.length()-1)) {
                    String tmp = name.substring(idx+1);
                    if (!tmp.trim().isEmpty()) name = tmp;
                }
            }

            // ask the user before downloading
            (new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert))
                    .setTitle("下载提示信息")
                    .setMessage("你要下载 " + name + " 吗？")
                    .setPositiveButton("下载 ", (dialog, which) -> startDownload(context, uri, response))
                    .setNegativeButton("取消", null).show();
        }
        else {
            Logging.dDebug("adtalos_click", () -> "down confirm error: " + context + ", " + activity);
        }
    }

    /**
     * Also synchronized on the class; the confirmation button calls it later, outside the click's
     * lock.
     */
    public static synchronized void startDownload(Context context, Uri uri, Response response) {
        DownloadDatabase database = null;

        try {
            String targetUrl = uri.toString();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            database = new DownloadDatabase(context).open();
            DownloadManager.Request req = new DownloadManager.Request(uri);
            req.setMimeType("application/vnd.android.package-archive");

            boolean isStatusBarEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if(isStatusBarEnable) {
                // Show processing and complete noti ourselves
                req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            } else {
                // When the app's notifications are off, the system's own notification is shown and
                // kept after completion.
                req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            int downloadManagerV2 = Build.VERSION.SDK_INT;
            req.setRequiresCharging(false);

            // Media scanning is requested only below API 29.
            if (downloadManagerV2 < 29) req.allowScanningByMediaScanner();

            // Saves into the app's external Downloads directory under a cleaned name; an invalid
            // name throws here and is logged by the catch.
            req.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, downloadFileName(uri));

            // Registered before enqueue, so the receiver is in place before any completion
            // broadcast for this download.
            registerDownloadReceiver(context);
            long downloadId = downloadManager.enqueue(req);
            // Saved with version 0 and no package; tryInstallApk later saves the real package and
            // versionCode for the URL.
            database.save(targetUrl, 0, downloadId, "");
            // The download id, cast to int, is the notification id; cancelNotification uses the
            // same cast.
            if(isStatusBarEnable) showDownloadNotification(context, targetUrl, (int) downloadId);
            Toast.makeText(context, "已开始下载", Toast.LENGTH_SHORT).show();
            pendingResponses.put(downloadId, response);
            Logging.i(() -> "Download start", (Logging.Extra) () -> new TargetUrlParams2(response));
            response.fireTrackers(response.getTrackers("download_begin_trackers"));
        } catch (Exception e) {
            Logging.e(() -> "Download failed", e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Takes the last path segment and replaces slashes and backslashes with underscores, so
     * a\b.apk becomes a_b.apk. A URI without a path gives null. The names . and .. are rejected so
     * the name cannot point at the directory itself or its parent.
     */
    private static String downloadFileName(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null) {
            return null;
        }
        name = name.replace('/', '_').replace('\\', '_');
        if (name.equals(".") || name.equals("..")) {
            throw new IllegalArgumentException("invalid file name: " + name);
        }
        return name;
    }

    /**
     * Any failure to read or parse the local_uri column gives null, which callers treat as no
     * file.
     */
    public static Uri getLocalUri(Cursor cursor) {
        try {
            String localUri = cursor.getString(cursor.getColumnIndexOrThrow("local_uri"));
            return Uri.parse(localUri);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns true only when the package is installed at versionCode >= version and the app is
     * opened. It is opened either when NativeRuntime.execute succeeds with the ad's code and
     * deeplink or when a launch intent is started. An empty name, a missing package, no launch
     * intent or any exception gives false.
     */
    public static boolean tryOpenInstalledApp(Context context, String packageName, Response response, int version) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (info!=null && info.versionCode >= version) {
                try {
                    NativeRuntime.ExecuteResult result = NativeRuntime.execute(context, response.getCodeS(), response.json.optString("deeplink_url"), packageName);
                    if(result != null && result.isSuccess()) return true;
                    Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    Logging.e("adtalos_click", () -> "download exception", e);
                    return false;
                }
            } else {
                Logging.dDebug("adtalos_click", () -> "download open: failed, info is " + info);
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Logging.dDebug("adtalos_click", () -> "download open: exception, " + nameNotFoundException);
            return false;
        }
        return false;
    }

    /**
     * Returns true only when the installer activity is started. A path that does not parse as an
     * APK gives false before any state changes. After that, the package name goes into the
     * response, the package-to-id map and the database, and the map entry is removed if the
     * installer cannot be launched.
     */
    public static boolean tryInstallApk(Context context, long downloadId, Response response, Uri localUri) {
        String apkPath = localUri.getPath();
        if (apkPath == null) {
            return false;
        } else {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo == null) {
                return false;
            } else {
                response.setAppBundle(packageInfo.packageName);
                downloadIdsByPackage.put(packageInfo.packageName, downloadId);
                DownloadDatabase database = (new DownloadDatabase(context)).open();
                database.save(response.json.optString("target_url"), packageInfo.versionCode, downloadId, packageInfo.packageName);
                database.close();
                // The receiver for package add and remove is registered once, on the application
                // context so it stays registered beyond the calling activity.
                if (packageReceiverRegistered.compareAndSet(false, true)) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                    filter.addDataScheme("package");
                    int version = Build.VERSION.SDK_INT;
                    Context appContext = context.getApplicationContext();
                    if (version >= 33) {
                        appContext.registerReceiver(packageReceiver, filter, 3);
                    } else if (version >= 26) {
                        appContext.registerReceiver(packageReceiver, filter, 1);
                    } else {
                        appContext.registerReceiver(packageReceiver, filter);
                    }
                }

                try {
                    Intent installIntent = buildInstallIntent(context, localUri);
                    if (installIntent == null) {
                        downloadIdsByPackage.remove(packageInfo.packageName);
                        return false;
                    } else {
                        context.startActivity(installIntent);
                        return true;
                    }
                } catch (Throwable throwable) {
                    downloadIdsByPackage.remove(packageInfo.packageName);
                    return false;
                }
            }
        }
    }

    /**
     * Returns null for a missing path or file. The content URI uses the FileProvider authority
     * made from the app's package name plus .xy_sdk_file_provider, which needs a matching provider
     * in the manifest. The read grant lets the installer open that URI.
     */
    public static Intent buildInstallIntent(Context context, Uri localUri) {
        if (localUri != null && localUri.getPath() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(localUri.getPath());
            if (!file.exists()) {
                return null;
            } else {
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".xy_sdk_file_provider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                return intent;
            }
        } else {
            return null;
        }
    }

    /**
     * compareAndSet lets only the first caller register, even across threads. The application
     * context keeps the receiver registered beyond the caller's lifetime, and the registration
     * call used depends on the API level.
     */
    public static void registerDownloadReceiver(Context context) {
        if (!receiverRegistered.compareAndSet(false, true)) {
            return;
        }
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        int version = Build.VERSION.SDK_INT;
        Context appContext = context.getApplicationContext();
        if (version >= 33) {
            appContext.registerReceiver(downloadCompleteReceiver, filter, 3);
        } else if (version >= 26) {
            appContext.registerReceiver(downloadCompleteReceiver, filter, 1);
        } else {
            appContext.registerReceiver(downloadCompleteReceiver, filter);
        }
    }

    /**
     * On API 26+ creates the channel if it is missing, then posts a silent, low-priority
     * notification at 0 of 100. Its title is everything after the last slash, so .../app.apk?v=2
     * gives app.apk?v=2. The first status check is scheduled 1000 ms later.
     */
    public static void showDownloadNotification(Context context, String downloadUrl, int notiId) {
        String NOTIFICATION_CHANNEL_ID = "xy_download_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Check if the channel is already registered
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            NotificationChannel ch = nm.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if(ch == null) {
                ch = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_DEFAULT);
                ch.setDescription("下载");
                nm.createNotificationChannel(ch);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        builder.setContentTitle(fileName)
               .setContentText("开始下载")
               .setSmallIcon(android.R.drawable.stat_sys_download)
               .setSilent(true)
               .setShowWhen(false)
               .setCategory(NotificationCompat.CATEGORY_PROGRESS)
               .setPriority(NotificationCompat.PRIORITY_LOW)
               .setProgress(100, 0, false);

        // Issue the initial notification
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notiId, builder.build());

        // poll the download status every second
        ThreadUtils.runOnUIThreadDelayed(new ShowNotificationTask(context, downloadUrl, notiId, builder), 1000);
    }

    /**
     * Performs one refresh of the notification from the saved record and the DownloadManager
     * status. Pending, running and paused post the notification and schedule another check after
     * 1000 ms. Success, error, other statuses, a missing record or an empty query end the polling.
     */
    public static void updateDownloadNotification(Context context, String url, int notiId, NotificationCompat.Builder builder) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadDatabase database = (new DownloadDatabase(context)).open();
        DownloadRecord record = database.find(url);
        database.close();
        if (record != null) {
            DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(new long[]{record.downloadId});
            Cursor cursor = downloadManager.query(query);
            if (cursor == null) return;

            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            switch (status) {
                case 1: {   // pending
                    cursor.close();
                    builder.setContentText("下载已挂起，网络恢复后继续");
                    notificationManagerCompat.notify(notiId, builder.build());
                    ThreadUtils.runOnUIThreadDelayed(new PostNotificationTask(context, url, notiId, builder), 1000);
                    return;
                }
                case 2: {   // running
                    long bytesDownloaded = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                    long bytesTotal = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                    cursor.close();
                    if (bytesTotal > 0L) {
                        // Same integer percent as the click toast, so 50 of 200 bytes gives 25; an
                        // unknown total shows an indeterminate bar instead.
                        int progress = (int)(bytesDownloaded * 100L / bytesTotal);
                        builder.setContentText("已下载: " + progress + "%").setProgress(100, progress, false);
                    } else {
                        builder.setContentText("下载中...").setProgress(100, 0, true);
                    }
                    notificationManagerCompat.notify(notiId, builder.build());
                    ThreadUtils.runOnUIThreadDelayed(new DelayedNotificationTask(context, url, notiId, builder), 1000);
                    return;
                }
                case 4: {   // paused
                    cursor.close();
                    builder.setContentText("下载已暂停，请手动恢复");
                    notificationManagerCompat.notify(notiId, builder.build());
                    ThreadUtils.runOnUIThreadDelayed(new ScheduledNotificationTask(context, url, notiId, builder), 1000);
                    return;
                }
                case 8: {   // success
                    PendingIntent installIntent = null;
                    Uri localUri = getLocalUri(cursor);
                    try {
                        Intent intent = buildInstallIntent(context, localUri);
                        if (intent != null) {
                            // Using notiId as the request code keeps a separate PendingIntent for
                            // each download, and FLAG_UPDATE_CURRENT refreshes an existing one. If
                            // no intent can be built, the notification shows completion without a
                            // tap action.
                            installIntent = PendingIntent.getActivity(context, notiId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    } catch (Throwable ignored) {
                    }

                    cursor.close();
                    // setProgress(0, 0, false) removes the progress bar from the finished
                    // notification.
                    builder.setContentText(installIntent != null ? "下载完成，点击安装" : "下载完成")
                           .setSmallIcon(android.R.drawable.stat_sys_download_done)
                           .setProgress(0, 0, false)
                           .setContentIntent(installIntent);
                    notificationManagerCompat.notify(notiId, builder.build());
                    return;
                }
                case 16: {  // error
                    cursor.close();
                    builder.setContentText("下载失败")
                            .setSmallIcon(android.R.drawable.stat_sys_download_done)
                            .setProgress(0, 0, false);
                    notificationManagerCompat.notify(notiId, builder.build());
                    return;
                }
                default: {
                    cursor.close();
                    return;
                }
            }
        }
    }

    /**
     * Cancels by the same int cast of the download id that was used when the notification was
     * posted; failures are only logged.
     */
    public static void cancelNotification(Context context, long downloadId) {
        try {
            NotificationManagerCompat.from(context).cancel((int) downloadId);
        } catch (Throwable throwable) {
            Logging.e(() -> "cancel custom notification failed", throwable);
        }
    }
}
