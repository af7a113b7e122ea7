/*
 * Wraps an optional draw ad in a FrameLayout that shows the ad into itself each time the layout is
 * attached to a window.
 */
package com.elvazo.gromoreadapter

import android.content.Context
import android.widget.FrameLayout
import cn.garsano.android.weather.common.util.LogUtil
import com.elvazo.ltsdk.core.load.draw.LTDrawAd

class DrawAdKeView(context: Context, adView: LTDrawAd?) : FrameLayout(context) {
    private var ltDrawAd: LTDrawAd? = adView

    override fun onAttachedToWindow() {
        LogUtil.log("LiteMob", "DrawAdKeView onAttachedToWindow adview=$ltDrawAd")
        super.onAttachedToWindow()
        // With a null ad the layout simply stays empty.
        if (ltDrawAd != null) {
            ltDrawAd!!.showAd(this)
        }
    }

}
