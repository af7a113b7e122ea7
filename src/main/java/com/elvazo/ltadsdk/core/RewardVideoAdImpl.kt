/*
 * Reward video ad that launches its player Activity. `show` registers the ad in `AdRegistry` under
 * a fresh id taken by decrementing a shared counter. The id goes to `AdxRewardVideoActivity` as an
 * intent extra so the Activity can find this instance. Whether a listener is set decides the
 * `needClose` flag reported at launch.
 */
package com.elvazo.ltadsdk.core

import android.app.Activity
import android.content.Intent
import com.elvazo.ltadsdk.adx.ad.reward.AdxRewardVideoActivity
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd

class RewardVideoAdImpl(source: AdInfo) : BaseBiddingAd(source), SYRewardVideoAd {

    var listener: SYRewardVideoAd.AdInteractionListener? = null
    var reported2: Boolean = false

    override fun destroy() {
        try {
            super.destroy()
            // The listener is kept when the ad counts as shown, so callbacks from a running player
            // still reach it.
            if (!isShownSafe()) {
                this.listener = null
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun setAdInteractionListener(listener: SYRewardVideoAd.AdInteractionListener) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        try {
            var adId = 0
            synchronized(AdRegistry.lock) {
                try {
                    adId = AdRegistry.requestIdCounter.decrementAndGet()
                    AdRegistry.ads.put(adId, this)
                } catch (t: Throwable) {
                    SYLog.logException(t)
                    // On failure, id 0 is sent, which is not a registered entry.
                    adId = 0
                }
            }

            val intent = Intent(activity, AdxRewardVideoActivity::class.java)
            // Lets the launch work even when the passed context is not the top task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("get_data_key", adId)

            // With no listener, the load start is reported as needing close.
            val needClose = (listener == null)
            AdEventReporter.reportLoadStart(adSource, needClose)

            DisplayUtils2.instance.startActivitySafely(intent, activity)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }
}
