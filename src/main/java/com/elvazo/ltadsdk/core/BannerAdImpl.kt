/*
 * Banner ad backed by an AdRecord. render() lazily creates one ImageLeftTextBanner view, reports
 * the load start, binds this ad's data and returns the view. destroy() releases that view.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.view.View
import com.elvazo.ltadsdk.api.ad.SYBannerAd

internal class BannerAdImpl(source: AdRecord) : BaseAdInfo(source), SYBannerAd {

    private var adView: BaseBannerView? = null
    private var adInteractionListener: SYBannerAd.AdInteractionListener? = null

    override fun destroy() {
        try {
            super.destroy()
            adView?.release()
            adView = null
            // The interaction listener is cleared only for an ad that was never shown; a shown ad
            // keeps its listener after destroy.
            if (!isShownSafe) {
                adInteractionListener = null
            }
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
    }

    override fun render(context: Context): View? {
        // Later calls reuse the first view, so the Context from the first render call stays in
        // use.
        if (adView == null) {
            adView = ImageLeftTextBanner(context, null)
        }

        if (SYLog.enabled()) {
            SYLog.log("mAdView=$adView")
        }

        // The flags tell whether a listener is missing and whether the view is missing.
        AdEventReporter.reportLoadStart(
            adSource,
            adInteractionListener == null,
            adView == null
        )
        adView?.setData(this)
        return adView
    }

    override fun setAdInteractionListener(listener: SYBannerAd.AdInteractionListener) {
        adInteractionListener = listener
    }
}
