/*
 * Answers questions about the host app and other installed packages through PackageManager and
 * ActivityManager, keeping results in the object's mutable fields. Most host-app lookups cache
 * their first successful result and return it afterwards, so later changes are not seen within the
 * process. getPackageInfo2 is the shared lookup that isPackageInstalled and getPackageVersionName
 * build on. Failures are mostly logged and turned into empty strings, zero or null rather than
 * thrown.
 */
package com.elvazo.ltadsdk.core

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap

object PackageUtils {

    var versionName: String = ""
    var appLabel: String = ""
    private var huaweiHwidVersion: String? = null
    private var firstInstallTime: Long = 0
    private var processName = ""
    /**
     * Keyed by package name; entries are added by getPackageVersionName and never removed or
     * refreshed.
     */
    var packageInfoCache = ConcurrentHashMap<String, PackageInfo>()


    //检测包名的包是否存在
    fun isPackageInstalled(context: Context?, pkgName: String?): Boolean {
        if (TextUtils.isEmpty(pkgName))
            return false

        // A null context makes getPackageInfo2 return null, so the answer is false.
        return getPackageInfo2(context, pkgName!!) != null;
    }


    //获取应用名字
    fun getAppName(ctx: Context?): String {
        try {
            // Only a non-empty label is cached; on error "" is returned and the next call tries
            // again.
            if (TextUtils.isEmpty(appLabel) && ctx != null) {
                val packageManager = ctx.packageManager
                var info: ApplicationInfo
                // API 33 and up use the ApplicationInfoFlags overload; older levels use the
                // int-flag one.
                if (Build.VERSION.SDK_INT >= 33) {
                    info = packageManager.getApplicationInfo(
                        ctx.packageName,
                        PackageManager.ApplicationInfoFlags.of(0.toLong())
                    )
                } else {
                    info = packageManager.getApplicationInfo(ctx.packageName, 0)
                }
                appLabel = packageManager.getApplicationLabel(info).toString()
            }
            return appLabel
        } catch (th: Throwable) {
            SYLog.logException(th)
            return ""
        }
    }


    fun getPackageName(context: Context?): String {
        return context?.packageName.orEmpty()
    }


    fun getVersionName(ctx: Context?): String {
        try {
            if (TextUtils.isEmpty(versionName) && ctx != null) {
                versionName =
                    ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName.toString()
            }
            return versionName
        } catch (e: Throwable) {
            SYLog.logException(e)
            return ""
        }
    }


    //获取进程名
    fun getProcessName(ctx: Context?): String {
        try {
            // An empty result is not cached, so a pid missing from the running list is searched
            // for again on the next call.
            if (processName.length > 0) {
                return processName
            }
            if (ctx == null) {
                return ""
            }
            var pi = android.os.Process.myPid()
            var mActivityManager: ActivityManager =
                ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var pn = ""
            for (appProcess in mActivityManager.runningAppProcesses) {
                if (appProcess.pid == pi) {
                    pn = appProcess.processName
                    break
                }
            }
            processName = pn
        } catch (th: Throwable) {
        }
        return processName
    }

    //获取华为服务版本
    fun getHuaweiHwidVersion(ctx: Context?): String {
        var result = ""
        if (ctx != null) {
            // Only devices whose RomInfo.current() name equals the first entry of primaryNames or
            // secondaryNames are queried; all others get "".
            if (RomInfo.primaryNames[0] != RomInfo.current().name && RomInfo.secondaryNames[0] != RomInfo.current()
                    .name
            ) {
                return result
            }
            if (!TextUtils.isEmpty(
                    huaweiHwidVersion
                )
            ) {
                // A cached "0" is reported as an empty string.
                result = if (huaweiHwidVersion == "0") {
                    ""
                } else {
                    huaweiHwidVersion.toString()
                }
            } else {
                try {
                    val manager = ctx.packageManager
                    var info: PackageInfo
                    var versionCode = ""
                    if (Build.VERSION.SDK_INT >= 33) {
                        info = manager.getPackageInfo(
                            "com.huawei.hwid",
                            PackageManager.PackageInfoFlags.of(128.toLong())
                        )
                    } else {
                        info = manager.getPackageInfo(
                            "com.huawei.hwid", 128
                        )
                    }
                    // longVersionCode exists from API 28; older levels read the int versionCode.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = info.longVersionCode.toString()
                    } else {
                        versionCode = info.versionCode.toString()
                    }
                    huaweiHwidVersion = versionCode
                } catch (notFound: PackageManager.NameNotFoundException) {
                    SYLog.logException(notFound)
                } catch (e: Throwable) {
                    SYLog.logException(e)
                }

                if (TextUtils.isEmpty(
                        huaweiHwidVersion
                    )
                ) {
                    // Any failure, including the package not being installed, stores "0" so the
                    // lookup is not repeated in this process.
                    huaweiHwidVersion = "0"
                }
                result = huaweiHwidVersion.toString()
            }
        }
        return result
    }


    /**
     * Requires a non-null context; a package that cannot be found yields null, as does one with no
     * signatures. Only the first signature is returned, encoded with toCharsString.
     */
    fun getPackageSignature(context: Context?, packageName: String): String? {
        var signStr: String? = null
        try {
            var packageInfo: PackageInfo
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = context!!.packageManager.getPackageInfo(
                    packageName, PackageManager.PackageInfoFlags.of(64L)
                )
            } else {
                packageInfo = context!!.packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES
                )
            }

            val signatures = packageInfo.signatures
            if (signatures != null && signatures.size != 0) {
                signStr = signatures[0].toCharsString();
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return signStr
    }

    //获取应用安装时间
    fun getFirstInstallTime(context: Context?): Long {
        // Zero means not yet read: a failed lookup leaves 0, which is returned and retried on the
        // next call, while a null context with nothing cached gives -1.
        if (firstInstallTime != 0L) {
            return firstInstallTime
        }
        if (context != null) {
            try {
                firstInstallTime = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).firstInstallTime
            } catch (th: Throwable) {
            }

            return firstInstallTime;
        }

        return -1L;
    }


    //获取第三方APP版本号
    fun getPackageVersionName(ctx: Context?, packageName: String?): String? {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return ""
            }
            // A cached PackageInfo is reused for the life of the process, so an update of that
            // package is not reflected here.
            if (packageInfoCache.containsKey(packageName)) {
                val pi = packageInfoCache[packageName]
                if (pi != null) {
                    return pi.versionName
                }
            }
            val packageInfo = getPackageInfo2(
                ctx,
                packageName!!
            )
            if (packageInfo != null) {
                packageInfoCache[packageName] = packageInfo
                // versionName may itself be null, hence the nullable return; an uninstalled
                // package or any error gives "".
                return packageInfo.versionName
            }
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
        return ""
    }

    fun getPackageInfo2(context: Context?, pgkName: String): PackageInfo? {
        // Flags 0 request basic info only; a null context or a failed lookup, including a missing
        // package, is logged and gives null.
        if (context != null) {
            try {
                var packageManager = context.getPackageManager()
                if (Build.VERSION.SDK_INT >= 33) {
                    return packageManager.getPackageInfo(
                        pgkName, PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    return packageManager.getPackageInfo(pgkName, 0)
                }
            } catch (th: Throwable) {
                SYLog.logException(th)
            }
        }
        return null;
    }


}
