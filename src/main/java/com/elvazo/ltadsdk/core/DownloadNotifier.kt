/*
 * Shows a silent progress notification for each download task, keyed by the task's notificationId.
 * notifyIfPermitted is the entry point. It returns early when the download config disables
 * notifications or when a builder already exists for that id, and on API 33+ it may first ask for
 * permission through AdPermissionActivity. showNotification stores the builder in builders, posts
 * it, then loads the app icon. When the icon arrives, it rebuilds the view with the icon, caches
 * the bitmap in icons and posts again. NotificationBuilder keeps the settings and turns them into
 * a platform Notification.
 */
package com.elvazo.ltadsdk.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.widget.RemoteViews
import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.core.AdFileProvider
import com.elvazo.ltadsdk.core.download.SYDownloadProcessor
import com.elvazo.ltadsdk.core.download.SYDownloadTask
import com.elvazo.ltadsdk.core.permission.AdPermissionActivity
import java.io.File

// 下载通知栏管理
class DownloadNotifier(val context: Context) {

    var lastNotifyTime: Long = 0
    val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Holds builders by notificationId; an entry here makes notifyIfPermitted skip the task.
     */
    val builders = SparseArray<NotificationBuilder>()
    /**
     * Holds icon bitmaps by notificationId, so that every later call to buildRemoteViews includes
     * the icon.
     */
    val icons = SparseArray<Bitmap>()

    /**
     * The channel must exist before any notify call on API 26+, or the notification is not shown.
     */
    init {
        createChannel()
    }

    fun createChannel() {
        // Channels exist only on API 26+; older versions use the channel-less builder in build().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dChannel = NotificationChannel("download_channel", "下载", NotificationManager.IMPORTANCE_DEFAULT)
            dChannel.enableLights(false)
            dChannel.enableVibration(false)
            // Lights, vibration and sound are turned off so that frequent progress updates stay
            // silent.
            dChannel.setSound(null, null)
            notificationManager.createNotificationChannel(dChannel)
        }
    }

    /**
     * Creates the install intent for the downloaded APK through the file provider whose authority
     * is packageName plus ".sysdkFileProvider". The URI read grant lets the installer open the
     * content URI, and NEW_TASK is needed because the activity starts from a non-Activity context.
     */
    fun createInstallIntent(task: SYDownloadTask): PendingIntent {
        val install = Intent(Intent.ACTION_VIEW)
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val apkUri: Uri = AdFileProvider.getPathStrategy(context, context.packageName + ".sysdkFileProvider").getUriForFile(File(task.filePath))
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        install.setDataAndType(apkUri, "application/vnd.android.package-archive")
        return PendingIntent.getActivity(context, 0, install, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Every call builds a fresh view in its starting state: the progress text reads 0M and the bar
     * is at 0 of 100. The action button broadcasts action_change_download_status to this package
     * with the task's downloadId. Using notificationId as the request code keeps each task's
     * PendingIntent separate, because intents that differ only in extras would otherwise share one
     * PendingIntent and overwrite each other's extras.
     */
    fun buildRemoteViews(task: SYDownloadTask): RemoteViews {
        val customView = RemoteViews(context.packageName, R.layout.ltad_layout_download_notification)
        customView.setTextViewText(R.id.syad_notify_tv_title, "正在下载：${task.appName}")
        customView.setTextViewText(R.id.syad_notify_tv_progress, "已完成：0M，总大小：0M")
        customView.setProgressBar(R.id.syad_notify_progress_bar, 100, 0, false).also {
            customView.setViewVisibility(R.id.syad_notify_progress_bar, View.VISIBLE)
        }
        icons[task.notificationId]?.let { customView.setImageViewBitmap(R.id.syad_notify_iv_app_icon, it) }
        context.resources.getColor(R.color.ltad_color_black).let {
            customView.setTextColor(R.id.syad_notify_tv_action, it)
        }
        customView.setTextViewText(R.id.syad_notify_tv_action, "暂停")
        customView.setInt(R.id.syad_notify_tv_action, "setBackgroundResource", R.drawable.ltad_bg_notify_button_downloading)
        val cIntent = Intent("action_change_download_status")
        cIntent.setPackage(context.packageName)
        cIntent.putExtra("task_download_id", task.downloadId)
        val pendingIntent = PendingIntent.getBroadcast(
            context, task.notificationId, cIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        customView.setOnClickPendingIntent(R.id.syad_notify_tv_action, pendingIntent)
        return customView
    }

    /**
     * size/1024 is integer division before the float division, so the result is truncated to whole
     * KB. For example, 1,500,000 bytes gives 1464, then 1.43M. The default locale sets the decimal
     * separator.
     */
    fun formatSize(size: Long): String {
        return "${String.format("%.2f", size / 1024 / 1024.0f)}M"
    }

    /**
     * PRIORITY_MAX takes effect only before API 26; after that the channel importance decides.
     * autoCancel false keeps the notification after a tap.
     */
    fun createBuilder(task: SYDownloadTask): NotificationBuilder {
        val builder = NotificationBuilder(context, "download_channel")
        val customView = buildRemoteViews(task)
        builder.smallIcon = context.applicationInfo.icon
        builder.priority = Notification.PRIORITY_MAX
        builder.autoCancel = false
        builder.setCustomContentView2(customView)
        builder.sound = null
        return builder
    }

    fun showNotification(task: SYDownloadTask){
        SYLog.log("send download notification")
        val builder = createBuilder(task)
        // The builder is stored before the icon load starts, so that onLoaded can find it.
        builders.put(task.notificationId, builder)
        notificationManager.notify(task.notificationId, builder.build())
        //下载完成后，再更新成icon
        AdReporter.loadImage(AppContext.getContext(), task.appIcon, 25, object :AdReporter.ImageLoadCallback{
            override fun onFailure(error: Throwable?) {
            }

            override fun onLoaded(obj: Bitmap?) {
                if (obj != null) {
                    SYLog.log("icon下载成功")
                    try {
                        // Rebuilding the view resets the title and progress text to their starting
                        // values as well as setting the icon.
                        val customView = buildRemoteViews(task)
                        customView.setImageViewBitmap(R.id.syad_notify_iv_app_icon, obj)
                        // If no builder is registered for the id, the bitmap is neither cached nor
                        // shown.
                        val builder = builders[task.notificationId]
                        if (builder != null) {
                            builder.setCustomContentView2(customView)
                            icons.put(task.notificationId, obj)
                            notificationManager.notify(task.notificationId, builder.build())
                        }
                    } catch (t: Throwable) {
                        SYLog.logException(t)
                    }
                }
            }
        })
    }

    /**
     * A null config counts as permission to show notifications.
     */
    fun notifyIfPermitted(task: SYDownloadTask) {
        try {
            SYLog.log("notification startDownload start")
            val downloadConf = SYDownloadProcessor.getInstance().config
            if (downloadConf != null && !downloadConf.allowShowNotify) {
                return
            }
            // This duplicate guard means each notificationId is only set up once while its builder
            // stays in builders.
            if (DisplayUtils2.instance.sparseContainsKey(builders, task.notificationId)) {
                return
            }
            // Before API 33 no runtime notification permission exists, so notifications count as
            // enabled.
            val isiCreatedNotify: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // TIRAMISU=33
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.areNotificationsEnabled()
            } else {
                true
            }
            if (isiCreatedNotify) {
                showNotification(task)
            } else {
                // The lambda receives the grant result; when permission is refused, only a warning
                // is logged and no notification is posted.
                AdPermissionActivity.requestPermission(context, "notify") {
                    if (it) {
                        showNotification(task)
                    } else {
                        SYLog.logDebug("【注意】通知栏权限未授权，下载类广告有合规风险！！")
                    }
                }
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    /**
     * Holds the notification settings so that showNotification can rebuild the Notification with a
     * new custom view and post it again under the same id.
     */
    inner class NotificationBuilder(context: Context, channel: String){
        var smallIcon: Int = 0
        var priority: Int = 0
        var customContentView: RemoteViews? = null
        var contentIntent: PendingIntent? = null
        var autoCancel: Boolean = false
        var sound: Uri? = null
        var channelId: String = channel

        fun setCustomContentView2(customContentView: RemoteViews): NotificationBuilder {
            this.customContentView = customContentView
            return this
        }

        fun build(): Notification {
            // channelId is used only on API 26+. Each build also stamps the current time with
            // setWhen.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(this@DownloadNotifier.context, channelId)
                    .setCustomContentView(customContentView)
            } else {
                @Suppress("DEPRECATION")
                Notification.Builder(this@DownloadNotifier.context)
                    .setCustomContentView(customContentView)
            }.setSmallIcon(this.smallIcon)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(this.contentIntent)
                .setAutoCancel(this.autoCancel)
                .setSound(sound)
                .setPriority(priority)
                .build()
        }
    }
}
