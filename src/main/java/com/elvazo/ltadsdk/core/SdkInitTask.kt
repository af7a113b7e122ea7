/*
 * Runs the SDK startup steps. It records the screen density once, sets up the download manager
 * with the notification setting, stores the location context and manager, schedules a location
 * refresh when allowed, and installs the click-open handler. An exception skips the remaining
 * steps and is only logged, and the task always returns null.
 */
package com.elvazo.ltadsdk.core

import android.app.Application
import android.content.Context
import android.location.LocationManager
import com.elvazo.ltadsdk.api.SYAdInitConfig
import com.elvazo.ltadsdk.core.download.SYDownloadManager
import java.lang.ref.SoftReference

internal class SdkInitTask(
    private val application: Application,
    private val config: SYAdInitConfig
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            // density
            if (application.resources.displayMetrics != null) {
                val density = application.resources.displayMetrics.density
                Log.log("density=$density")
                // Only the first nonzero density is kept; a later run leaves it unchanged.
                if (ScreenUtil.density == 0f) { ScreenUtil.density = density }
            }

            // download
            val downloadConfig = DownloadConfig()
            downloadConfig.allowShowNotify = config.allowShowNotification
            SYDownloadManager.getInstance().init(application, downloadConfig)

            // location
            LocationCache.contextRef = SoftReference(application)
            LocationCache.locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val cb = NoOpLocationCallback
            // Refreshes location at most every 600000 ms (ten minutes). The timestamp is updated
            // before ResumeJob is posted to the main thread.
            if (ConfigCache.useLocation && System.currentTimeMillis() - LocationCache.lastRefreshTime >= 600000) {
                LocationCache.lastRefreshTime = System.currentTimeMillis()
                try { TaskScheduler2.runOnMainThread(ResumeJob(cb)) } catch (e: Throwable) { debugThrowable(e) }
            }
            ClickOpenHelper.handler = ClickOpenHandler(this)
        } catch (e: Throwable) {
            debugThrowable(e)
        }
        return null
    }
}
