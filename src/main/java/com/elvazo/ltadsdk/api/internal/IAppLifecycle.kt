/*
 * Callback contract for app-level and activity lifecycle events, registered through
 * IHostService.addAppLifecycle. Wrapper implements every method as a no-op, so subclasses override
 * just the events they need.
 */
package com.elvazo.ltadsdk.api.internal

import android.app.Activity
import android.content.Intent

interface IAppLifecycle {
    fun onAppForeground(activityCount: Int)

    fun onAppBackground(activityCount: Int, foregroundTime: Long)

    fun onAdLPageStarted()

    fun onMiniProgramResp(resp: Intent?)

    fun onActivityStarted(activity: Activity)

    fun onActivityDestroyed(activity: Activity)

    /**
     * Abstract only to force subclassing, since it leaves no abstract members.
     */
    abstract class Wrapper : IAppLifecycle {
        override fun onAppForeground(activityCount: Int) {

        }

        override fun onAppBackground(activityCount: Int, foregroundTime: Long) {

        }

        override fun onAdLPageStarted() {

        }

        override fun onMiniProgramResp(resp: Intent?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }
}
