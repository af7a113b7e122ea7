/*
 * Hands a downloaded APK to the system installer and keeps a record of it. installApk reads the
 * archive's package name and first signature, then saves an underscore-joined record under that
 * package name in the "sp_ad_install" store. Only after that does it fire the install intent built
 * by createInstallIntent. getInstallRecord later parses the record back by package name, so the
 * record is in place before the installer starts.
 */
package com.elvazo.ltadsdk.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.elvazo.ltadsdk.core.AdFileProvider
import com.elvazo.ltadsdk.core.download.SYDownloadTask
import java.io.File

object ApkInstaller {

    /**
     * Parsed form of the stored record; the field order matches the order in which installApk
     * joins the values.
     */
    class InstallRecord {
        var downloadId: String = ""
        var signature: String = ""
        var notificationId: Int = 0
        var requestId: String = ""
        var filePath: String = ""
    }

    private const val key_prefix = "will_install_app_info_"

    fun getInstallRecord(context: Context?, pkgName: String): InstallRecord? {
        try {
            val value =
                ConfigHelper.get(context, key_prefix + pkgName, "", "sp_ad_install")
            // A missing value, or one without any underscore, returns null.
            if (value != null && value is String && value.contains("_")) {
                // limit = 5 keeps underscores in the trailing file path, e.g. "d_s_7_r_/a/b_c.apk"
                // gives the path "/a/b_c.apk". Fewer than five parts makes the indexing throw,
                // which is caught and yields null.
                val values = value.split("_", limit = 5)
                val downloadId = values[0]

                val record = InstallRecord()
                record.downloadId = downloadId
                record.signature = values[1]
                // A non-numeric notification id falls back to 0.
                record.notificationId = values[2].toIntOrNull() ?: 0
                record.requestId = values[3]
                record.filePath = values[4]
                return record
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
        return null
    }

    /**
     * 安装apk
     */
    fun installApk(context: Context?, task: SYDownloadTask, onProvider: (() -> Unit)?): Boolean {

        val f = File(task.filePath)
        if (f.exists() && context != null) {
            try {
                val pacMgr = context.packageManager
                val flags = PackageManager.GET_SIGNATURES
                // API 33 and above take the flags as PackageInfoFlags; older levels use the int
                // overload.
                val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    pacMgr.getPackageArchiveInfo(
                        task.filePath,
                        PackageManager.PackageInfoFlags.of(flags.toLong())
                    )
                } else {
                    pacMgr.getPackageArchiveInfo(task.filePath, flags)
                }
                // An archive the package manager cannot parse returns false without storing a
                // record.
                if (packageInfo == null) {
                    return false
                }
                val pkgName = packageInfo.packageName
                var signatures = ""
                // Only the first signature is kept; an archive without signatures stores an empty
                // string.
                if (packageInfo.signatures != null && packageInfo.signatures.isNotEmpty()) {
                    signatures = packageInfo.signatures[0].toCharsString()
                }
                val downloadId = task.downloadId

                val value =
                    "${downloadId}_" +
                            "${signatures}_" +
                            "${task.notificationId}_" +
                            "${task.requestId}_" +
                            task.filePath
                ConfigHelper.put(
                    context,
                    key_prefix + pkgName,
                    value,
                    "sp_ad_install"
                )

                val installIntent = createInstallIntent(context, f)
                installIntent.putExtra("install_uuid", downloadId)
                // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the
                // same pending intent before sending it.
                PendingIntent.getActivity(
                    context, 0, installIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ).send()

                // Runs only after the intent was sent; any earlier failure skips it and returns
                // false.
                onProvider?.invoke()
                return true
            } catch (e: Throwable) {
                SYLog.logException(e)
            }
        }

        return false
    }

    fun createInstallIntent(context: Context, file: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // The authority is the host package name plus ".sysdkFileProvider" and is used to look up
        // AdFileProvider's path strategy for the file's URI.
        val authority = "${context.packageName}.sysdkFileProvider"
        val uri = AdFileProvider.getPathStrategy(context, authority).getUriForFile(file)
        // The read-grant flag set above stays; NEW_TASK is added so a non-Activity context can
        // start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent
    }

}
