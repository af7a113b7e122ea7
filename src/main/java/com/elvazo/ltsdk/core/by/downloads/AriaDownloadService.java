/*
 * Downloads an ad's APK through the a_2 download engine and mirrors each download in a custom
 * RemoteViews notification with pause and resume buttons. onStartCommand reads an AdModel from the
 * intent and installs at once when the cached file is already complete. Otherwise it starts the
 * download directly, or after a confirmation activity calls back. startDownload appends a
 * DownloadTaskInfo to the list shared through AdSettings2, which ties a download URL to its
 * AdModel, download target and notification id. TaskNotifyListener callbacks look entries up there
 * by URL, and the pause/resume receiver looks them up by notification id. Every callback then
 * forwards to the per-URL page listener, when one is registered.
 */
package com.elvazo.ltsdk.core.by.downloads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import cn.garsano.weather.sy.R;
import com.elvazo.ltsdk.core.by.activity.AskDialogActivity;
import com.elvazo.ltsdk.core.by.basic.itf.BYBaseCallBack;
import com.elvazo.ltsdk.core.by.basic.oaid.OAIDRom;
import com.elvazo.ltsdk.core.by.basic.util.BYStringUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYToast;
import com.elvazo.ltsdk.core.ad.config.AdSettings2;
import com.elvazo.ltsdk.core.by.core.model.AdModel;
import com.elvazo.ltsdk.core.by.core.net.NetReporter;
import com.elvazo.ltsdk.core.by.downloads.aria.core.a_2;
import com.elvazo.ltsdk.core.by.downloads.aria.core.download.e;
import com.elvazo.ltsdk.core.by.downloads.aria.core.download.f_2;
import com.elvazo.ltsdk.core.by.util.CacheLogger;
import com.elvazo.ltsdk.core.by.util.CacheStateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AriaDownloadService extends Service {

    /**
     * Replaced on every startDownload by registerClickReceiver and unregistered in onDestroy; only
     * the most recent instance is held.
     */
    private CustomRemoteViewClickReceiver clickReceiver;

    /**
     * Paths of downloads that have started here and not yet completed or failed; added in the
     * start callback f, removed in markCompleted and h, and checked by onStartCommand to drop a
     * repeated request.
     */
    List<String> downloadingPaths = new ArrayList<>();
    /**
     * Path of the most recently completed download, written by markCompleted.
     */
    String lastDownloadPath;
    /**
     * Id of the most recently started download's notification; getNotificationId falls back to it
     * when no task entry matches a task's URL.
     */
    int notificationId = 2;

    //默认任务通知id
    private final static int DOWNLOAD_TASK_NOTIFY_ID = 2;
    //通知渠道组id
    private static final String NOTIFICATION_CHANNEL_GROUP_ID = "200000000";
    //准备下载
    private static final int DOWNLOAD_LEVEL_START = -1;
    //下载完成，点击安装
    private static final int DOWNLOAD_LEVEL_INSTALL = -3;
    //暂停下载
    private static final int DOWNLOAD_LEVEL_PAUSE = 999;

    //简单布局的远程视图
    private RemoteViews remoteViews = null;

    /**
     * Start-only service: binding is not supported, so onBind returns null.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All teardown steps share one try, so they run in this order and a throw stops the
        // remaining ones.
        try {
            a_2.a(this).a();
            //取消、移除前台服务
            stopForeground(true);
            //移除自定义服务广播接收器广播接收者
            if (clickReceiver != null) {
                unregisterReceiver(clickReceiver);
            }
            // Empties the list shared through AdSettings2, so afterwards no notification id or
            // task URL resolves to an entry.
            downloadTasks().clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The intent must carry the AdModel under "download_ad_model"; a null intent throws
            // here and is only printed.
            AdModel adModel = (AdModel) intent.getSerializableExtra("download_ad_model");
            if (adModel == null) {
                CacheLogger.error("广告信息为空，无法执行下载任务");
                return super.onStartCommand(intent, flags, startId);
            }
            // The cached file location is derived from the ad's download URL, so a repeated
            // request for one URL checks the same file.
            final String path = AdDownloadViews.getCachedApkPath(this, adModel.downloadUrl);
            File file = new File(path);
            if (file.exists()) {
                boolean isDownloadComplete = false;
                try {
                    // Any failure while querying the engine leaves isDownloadComplete false, so an
                    // existing file is then treated as partial.
                    isDownloadComplete = a_2.a(this).a(adModel.downloadUrl).isDownloadComplete();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // A path still in downloadingPaths means this service already runs that download,
                // so the repeated request is ignored.
                if (downloadingPaths.contains(path)) {
                    CacheLogger.info("下载应用已存在，正在下载中");
                    return super.onStartCommand(intent, flags, startId);
                } else {
                    // A complete file is installed without a new download; both start and
                    // completion trackers are reported here because the callbacks that normally
                    // report them will not fire.
                    if (isDownloadComplete) {
                        CacheLogger.info("下载应用已存在，下载完成，准备安装");
                        //上报 app下载开始&完成
                        if(adModel != null && adModel.reportEnabled){
                            CacheLogger.info("上报 app下载开始&完成");
                            NetReporter.report(adModel.downloadTrackUrls, null, "downloadtk");
                            NetReporter.report(adModel.downloadedTrackUrls, null, "downloadedtk");
                        }
                        AdDownloadViews.installApk(this, adModel);
                        return super.onStartCommand(intent, flags, startId);
                    } else {
                        // An existing but incomplete file falls through to the confirmation or
                        // start step below.
                        CacheLogger.info("下载应用已存在，下载未完成");
                    }
                }
            }

            // The dialog is shown only when the model asks for confirmation and it was not given
            // yet; the callback sits in a static field of AskDialogActivity, so a second request
            // before the user answers replaces the first.
            if (!adModel.downloadConfirmed && adModel.confirmBeforeDownload) {
                AskDialogActivity.confirmCallBack = new BYBaseCallBack() {
                    @Override
                    public void call() {
                        startDownload(adModel, path);
                    }
                };
                Intent intent1 = new Intent(this, AskDialogActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            } else {
                startDownload(adModel, path);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Static receiver with no reference to the service; it reads "notifyID" (defaulting to
     * DOWNLOAD_TASK_NOTIFY_ID) and resolves the target through the static findTarget over the
     * shared task list.
     */
    public static class CustomRemoteViewClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                int id = intent.getIntExtra("notifyID", DOWNLOAD_TASK_NOTIFY_ID);
                e downloadTarget = findTarget(id);
                CacheLogger.debug("[CustomRemoteViewClickReceiver]  onReceive ; action = " + action + ", notifID = " + id + " ,downloadTarget = " + downloadTarget);
                if (downloadTarget == null) {
                    CacheLogger.debug("[CustomRemoteViewClickReceiver] 未获取到下载目标");
                    return;
                }
                // The pause action calls c() on the target and any other received action calls
                // e(); the string must match setButtonIntent and registerClickReceiver exactly,
                // leading space included.
                if (BYStringUtil.isEqual(action, " com.elvazo.ltsdk.core.by.downloads.callPause")) {
                    downloadTarget.c();
                } else {
                    downloadTarget.e();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Returns the id of the last entry whose downloadUrl equals task.j(), since the loop never
     * breaks. Example: entries A→10 and B→20 with task.j() equal to B give 20. An unknown URL or a
     * null task gives the current notificationId field.
     */
    private int getNotificationId(f_2 task) {
        List<DownloadTaskInfo> tasks = downloadTasks();
        int notificationId = this.notificationId;
        if (task != null && tasks != null && tasks.size() > 0) {
            for (DownloadTaskInfo taskBean : tasks) {
                if (BYStringUtil.isEqual(task.j(), taskBean.downloadUrl)) {
                    notificationId = taskBean.notificationId;
                }
            }
        }
        CacheLogger.debug("getTaskNotificationId result = " + notificationId);
        return notificationId;
    }

    /**
     * Engine listener created once per startDownload for one AdModel; each callback does the
     * service-side work first and then forwards to pageListener, re-reading it every time so a
     * page listener registered later is still reached.
     */
    public class TaskNotifyListener extends a_2.a_3 {
        AdModel adModel;
        a_2.a_3 pageListener;

        /**
         * Looks the page listener up by this ad's download URL; a null adModel throws here and the
         * previous value is kept.
         */
        public void loadPageListener() {
            try {
                pageListener = AdSettings2.getInstance().downloadEntities.get(adModel.downloadUrl);
                CacheLogger.debug("pageListener = " + pageListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void g(f_2 task) {
            loadPageListener();
            if (pageListener != null) {
                pageListener.g(task);
            }
        }

        /**
         * Cancel callback: drops foreground state, refreshes the task entry and forwards, without
         * posting a notification.
         */
        @Override
        public void d(f_2 task) {
            try {
                //取消、移除前台服务
                stopForeground(true);
                CacheLogger.info(task.i().getFileName() + "，取消下载");
                updateTask(task);
                loadPageListener();
                if (pageListener != null) {
                    pageListener.d(task);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Completion order: refresh the entry, report and forget the path, launch the installer,
         * then post the install-level notification whose tap opens NotificationClickReceiver. The
         * forward sits outside the try, so the page listener hears of completion even if these
         * steps throw.
         */
        @Override
        public void b(f_2 task) {
            //下载完成，buildNotification 中 progress == -3 表示需要点击安装
            try {
                stopForeground(true);
                updateTask(task);
                markCompleted(task);
                AdDownloadViews.installApk(AriaDownloadService.this, findAdModel(task));
                notificationManager().notify(getNotificationId(task), buildNotification("应用下载成功，点击安装", DOWNLOAD_LEVEL_INSTALL, task));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            loadPageListener();
            if (pageListener != null) {
                pageListener.b(task);
            }
        }

        /**
         * Failure callback: removing the path lets a later onStartCommand retry; -4 is a negative
         * level, so the notification shows only the tip line with no tap action, and the task is
         * cancelled after posting it.
         */
        @Override
        public void h(f_2 task) {
            try {
                stopForeground(true);
                updateTask(task);
                CacheLogger.info(task.i().getFileName() + "，下载失败");
                downloadingPaths.remove(task.i().getDownloadPath());
                notificationManager().notify(getNotificationId(task), buildNotification("应用下载失败，请稍后重试", -4, task));
                task.cancel();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            loadPageListener();
            if (pageListener != null) {
                pageListener.h(task);
            }
        }

        @Override
        public void e(f_2 task) {
            loadPageListener();
            if (pageListener != null) {
                pageListener.e(task);
            }
        }

        /**
         * Resume callback: level 0 renders the running layout with a pause button.
         */
        @Override
        public void a(f_2 task) {
            super.a(task);
            try {
                stopForeground(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                updateTask(task);
                notificationManager().notify(getNotificationId(task), buildNotification("恢复下载", 0, task));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            loadPageListener();
            if (pageListener != null) {
                pageListener.a(task);
            }
        }

        /**
         * Progress callback: the value from task.f() only chooses the layout branch in
         * buildNotification, while the visible figures come from task.d() and task.e().
         */
        @Override
        public void i(f_2 task) {
            //下载进度
            try {
                updateTask(task);
                int progress = task.f();
                notificationManager().notify(getNotificationId(task), buildNotification("应用下载中...", progress, task));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            loadPageListener();
            if (pageListener != null) {
                pageListener.i(task);
            }
        }

        /**
         * Start callback: stopForeground sits outside the try, so a throw there skips the entry
         * update, the start report and the downloadingPaths entry that onStartCommand relies on.
         */
        @Override
        public void f(f_2 task) {
            //下载开始
            stopForeground(true);
            try {
                updateTask(task);
                final AdModel adModel = findAdModel(task);
                if (adModel != null) {
                    if(adModel.reportEnabled){
                        CacheLogger.info("app下载开始上报");
                        NetReporter.report(adModel.downloadTrackUrls, null, "downloadtk");
                    }
                }
                CacheLogger.info(task.i().getFileName() + "，开始下载");
                downloadingPaths.add(task.i().getDownloadPath());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            loadPageListener();
            if (pageListener != null) {
                pageListener.f(task);
            }
        }

        /**
         * Pause callback: DOWNLOAD_LEVEL_PAUSE switches the notification to the paused layout with
         * a resume button.
         */
        @Override
        public void j(f_2 task) {
            try {
                CacheLogger.info(task.i().getFileName() + "，停止下载");
                updateTask(task);
                notificationManager().notify(getNotificationId(task), buildNotification("暂停下载", DOWNLOAD_LEVEL_PAUSE, task));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            loadPageListener();
            if (pageListener != null) {
                pageListener.j(task);
            }
        }

        /**
         * Called when the link cannot resume from a partial file; it only logs and forwards.
         */
        @Override
        public void c(f_2 task) {
            try {
                super.c(task);
                CacheLogger.info("该下载链接不支持断点");
                loadPageListener();
                if (pageListener != null) {
                    pageListener.c(task);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The given AdModel drives the page-listener lookup, while the notification helpers find
         * the AdModel by task URL through findAdModel.
         */
        public TaskNotifyListener(final AdModel adModel) {
            try {
                this.adModel = adModel;
                loadPageListener();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reports the completion tracker when the ad allows reporting and removes the finished
         * path, so onStartCommand no longer treats it as in progress.
         */
        private void markCompleted(f_2 task) {
            try {
                lastDownloadPath = task.i().getDownloadPath();
                CacheLogger.event(lastDownloadPath + "，下载完成");
                final AdModel adModel = findAdModel(task);
                if (adModel != null) {
                    if(adModel.reportEnabled){
                        CacheLogger.info("app下载完成上报");
                        NetReporter.report(adModel.downloadedTrackUrls, null, "downloadedtk");
                    }
                }
                downloadingPaths.remove(lastDownloadPath);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }


    /**
     * Builds the notification for a level. 999 gives the paused layout with resume; other
     * non-negative values give the running layout with pause. A negative level hides the widgets,
     * shows the title as a tip and is dismissible, and -3 adds tap-to-install. startDownload
     * passes a null task, giving "-" for speed and state and the title as name. Returns null if
     * anything throws.
     */
    private Notification buildNotification(String title, int progress, final f_2 task) {
        try {
            //查找任务对应的广告模型
            final AdModel adModel = findAdModel(task);
            String speed = "-";
            String state = "-";
            if (task != null) {
                speed = task.e();
                state = task.d();
            }
            String adTitle = "";
            if (adModel != null) {
                if (adModel.downloadInfo != null) {
                    adTitle = adModel.downloadInfo.name;
                    // When the speed text is "0mb" or empty, it is replaced by c.a applied to the
                    // ad's declared downloadInfo.size.
                    if (BYStringUtil.isEqual("0mb", speed) || BYStringUtil.isEmpty(speed)) {
                        speed = com.elvazo.ltsdk.core.by.downloads.aria.util.c.a(adModel.downloadInfo.size);
                    }
                }
            }
            if (BYStringUtil.isEmpty(adTitle)) {
                adTitle = title;
            }

            String stateStr = "下载中", btnStr = "暂停";
            int action = 0;
            if (progress == DOWNLOAD_LEVEL_PAUSE) {
                stateStr = "暂停中";
                btnStr = "继续";
                action = 1;
            }
            // Clearing the field makes remoteViews() inflate a fresh instance, so visibility and
            // click actions from an earlier state do not build up on the view.
            this.remoteViews = null;
            RemoteViews remoteViews = remoteViews();
            remoteViews.setTextViewText(R.id.tv_mncl_name, adTitle);
            remoteViews.setTextViewText(R.id.tv_mncl_progress, state + "/" + speed);
            remoteViews.setTextViewText(R.id.tv_mncl_status, stateStr);
            remoteViews.setTextViewText(R.id.btn_mncl_action, btnStr);
            remoteViews.setTextViewText(R.id.tv_mncl_tips, title);
            // One fixed channel id shared by all download notifications.
            String channelID = "NOTIFICATION_CHANNEL_ID" + 100000000;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID)
                    .setSmallIcon(R.mipmap.ltmb_ad_by_download)
                    .setContent(remoteViews)
                    .setCustomContentView(remoteViews);
            boolean isClickable = true;
            int visible = View.VISIBLE;//消息通知之外，其他控件是否可见
            if (progress < 0) {
                isClickable = false;
                remoteViews.setViewVisibility(R.id.tv_mncl_tips, View.VISIBLE);
                if (progress == DOWNLOAD_LEVEL_INSTALL) {
                    //文案变成点击通知安装
                    remoteViews.setViewVisibility(R.id.tv_mncl_tips, View.VISIBLE);
                    Intent intent = new Intent(this, NotificationClickReceiver.class);
                    intent.putExtra("model", adModel);
                    // Using the task's notification id as request code gives each task its own
                    // broadcast PendingIntent instead of overwriting another task's extras.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, getNotificationId(task), intent, PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                }
                //下载失败-4 等等
                visible = View.GONE;
            } else {
                remoteViews.setViewVisibility(R.id.tv_mncl_tips, View.GONE);
                // action is nonzero only in the paused state, so a paused notification carries the
                // resume action and any running one carries pause.
                setButtonIntent((action != 0 ? " com.elvazo.ltsdk.core.by.downloads.callResume" : " com.elvazo.ltsdk.core.by.downloads.callPause"), task);
            }
            try {
                // On the brands detected by OAIDRom, every level except install stays
                // non-dismissible.
                if (OAIDRom.isOppo() || OAIDRom.isOnePlus()) {
                    //OPPO、一加手机上，除待安装状态外通知均常驻
                    if (progress != DOWNLOAD_LEVEL_INSTALL) {
                        isClickable = true;
                    }
                }
            } catch (Exception e) {
            }
            // isClickable sets the ongoing flag: true makes the notification non-dismissible.
            builder.setOngoing(isClickable);

            remoteViews.setViewVisibility(R.id.tv_mncl_name, visible);
            remoteViews.setViewVisibility(R.id.tv_mncl_status, visible);
            remoteViews.setViewVisibility(R.id.tv_mncl_progress, visible);
            remoteViews.setViewVisibility(R.id.btn_mncl_action, visible);
            //仅Android8以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(NOTIFICATION_CHANNEL_GROUP_ID, "notify");
                    NotificationManager notificationManager = notificationManager();
                    int groupExist = 0;
                    // The group is created only when getNotificationChannelGroups holds no equal
                    // group.
                    for (NotificationChannelGroup channelGroup : notificationManager.getNotificationChannelGroups()) {
                        if (channelGroup.equals(notificationChannelGroup)) {
                            groupExist++;
                            if (groupExist > 1) {
                                notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_GROUP_ID);
                            }
                        }
                    }
                    if (groupExist == 0) {
                        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                    }

                    // Default importance, but lights, badge, vibration and sound are turned off,
                    // so repeated progress updates stay silent.
                    NotificationChannel notificationChannel = new NotificationChannel(channelID, "下载通知", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableLights(false);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setSound(null, null);
                    notificationChannel.setGroup(NOTIFICATION_CHANNEL_GROUP_ID);

                    int channelExist = 0;
                    for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                        if (channel.equals(notificationChannel)) {
                            channelExist++;
                            if (channelExist > 1) {
                                notificationManager.deleteNotificationChannel(channelID);
                            }
                        }
                    }

                    // The channel is created only when no equal channel is already registered.
                    if (channelExist == 0) {
                        //添加渠道
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            return builder.build();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null if the lookup throws; callers call notify on it inside their own try blocks.
     */
    private NotificationManager notificationManager() {
        NotificationManager notificationManager = null;
        try {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return notificationManager;
    }

    /**
     * Lazily inflates the view; because buildNotification clears the field first, the
     * setButtonIntent call later in that build targets the same instance used as content.
     */
    private RemoteViews remoteViews() {
        if (remoteViews == null)
            remoteViews = new RemoteViews(getPackageName(), R.layout.ltmb_ad_by_notify_custom_layout);
        return remoteViews;
    }

    /**
     * Stores the latest task object in every entry whose URL equals task.j(); an empty list
     * returns early and a null task throws, caught here.
     */
    private void updateTask(f_2 task) {
        try {
            List<DownloadTaskInfo> tasks = downloadTasks();
            if (tasks.size() == 0) {
                return;
            }
            for (DownloadTaskInfo taskBean : tasks) {
                if (BYStringUtil.isEqual(task.j(), taskBean.downloadUrl)) {
                    taskBean.downloadTask = task;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the AdModel of the first entry whose URL equals task.j(), or null for an empty list,
     * a null task or no match.
     */
    private AdModel findAdModel(f_2 task) {
        try {
            List<DownloadTaskInfo> tasks = downloadTasks();
            if (tasks.size() == 0) {
                return null;
            }
            if (task == null)
                return null;
            for (DownloadTaskInfo taskBean : tasks) {
                if (BYStringUtil.isEqual(task.j(), taskBean.downloadUrl)) {
                    return taskBean.adModel;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The list lives in the AdSettings2 singleton and outlives this service; each caller assumes
     * it is non-null.
     */
    private static List<DownloadTaskInfo> downloadTasks() {
        return AdSettings2.getInstance().downloadTasks;
    }

    /**
     * Returns the target of the first entry with this notification id; entries for one URL share
     * an id, so the oldest of them wins.
     */
    private static e findTarget(int id) {
        try {
            List<DownloadTaskInfo> tasks = downloadTasks();
            if (tasks.size() == 0) {
                return null;
            }
            for (DownloadTaskInfo taskBean : tasks) {
                if (id == taskBean.notificationId) {
                    return taskBean.downloadTarget;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Registers the click receiver, builds the target with this listener, URL and path, starts it,
     * then assigns the notification id. The entry is added only after target.f(), so callbacks
     * before that find no entry.
     */
    private void startDownload(final AdModel adModel, final String path) {
        try {
            // 注册接收器
            registerClickReceiver();
            TaskNotifyListener taskNotifyListener = new TaskNotifyListener(adModel);
            e target = a_2.a(this)
                    .a(taskNotifyListener)
                    .b(adModel.downloadUrl)
                    .a(path);
            //区别不同的下载任务
            final List<DownloadTaskInfo> tasks = downloadTasks();
            target.f();
            // New id is CacheStateUtil.randomInt(99999) plus the list size, e.g. 4200 with three
            // entries gives 4203; an existing entry for the same URL overrides it below.
            notificationId = CacheStateUtil.randomInt(99999) + tasks.size();
            CacheLogger.info("当前下载通知的notificationId = " + notificationId);

            DownloadTaskInfo taskBean = new DownloadTaskInfo();
            taskBean.downloadUrl = adModel.downloadUrl;
            taskBean.adModel = adModel;
            taskBean.downloadTarget = target;
            if (tasks.size() > 0) {
                for (DownloadTaskInfo taskBean2 : tasks) {
                    // Reusing the id of an entry with the same URL makes a restarted download
                    // update the same notification; the new entry is still appended beside the old
                    // one.
                    if (BYStringUtil.isEqual(taskBean2.downloadUrl, adModel.downloadUrl)) {
                        CacheLogger.debug("存在下载中的相同下载地址");
                        notificationId = taskBean2.notificationId;
                    }
                }
            }
            taskBean.notificationId = notificationId;
            tasks.add(taskBean);
            // Posts the preparing notification with a null task and level -1: only the title line
            // shows and it can be dismissed.
            Notification notification = buildNotification("应用下载准备中...", DOWNLOAD_LEVEL_START, null);
            notificationManager().notify(notificationId, notification);
            BYToast.showToast(getApplicationContext(), "开始下载应用...");
            CacheLogger.event("开始下载应用");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the button broadcast limited to this app's package, carries the notification id as
     * "notifyID" for findTarget, and uses that id as request code so each task keeps its own
     * button intent.
     */
    private void setButtonIntent(String action, f_2 task) {
        try {
            Intent intent = new Intent(action);
            intent.setPackage(getPackageName());
            int id = getNotificationId(task);
            intent.putExtra("notifyID", id);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews().setOnClickPendingIntent(R.id.btn_mncl_action, pendingIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters any previous receiver first so repeated downloads do not stack registrations.
     */
    private void registerClickReceiver() {
        try {
            try {
                if (clickReceiver != null) {
                    unregisterReceiver(clickReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            clickReceiver = new CustomRemoteViewClickReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(" com.elvazo.ltsdk.core.by.downloads.callPause");
            intentFilter.addAction(" com.elvazo.ltsdk.core.by.downloads.callResume");
            // The flag-taking overload is used from API 26; RECEIVER_NOT_EXPORTED limits delivery
            // to broadcasts from this app, matching the package set in setButtonIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(clickReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(clickReceiver, intentFilter);
            }
            CacheLogger.debug("registerClickReceiver ");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }
}
