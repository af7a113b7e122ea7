/*
 * Adapts a cj.mobile native express feed ad to the mediation SDK's custom native loader. load
 * requests an ad on the UI thread with this object as listener, and loadSuccess wraps the returned
 * view in a CJExpressAd reported through callLoadSuccess, while a null view or onError is reported
 * through callLoadFail. The expressAd field is set by loadSuccess and read by the click and show
 * callbacks, which forward events only after a load has set it. onDestroy releases the shared
 * CJNativeExpress.
 */
package cn.synovan.adapter.cjmobile

import android.content.Context
import android.view.View

import cj.mobile.CJNativeExpress
import cj.mobile.listener.CJNativeExpressListener

import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.thread.GlobalTask
import cn.garsano.android.weather.common.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class CJFeedLoader : MediationCustomNativeLoader(), CJNativeExpressListener {

    private val TAG = "CJCustomerFeedLoader"

    private var expressAd: CJExpressAd? = null

    private val nativeExpress = CJNativeExpress()

    override fun load(context: Context, adLoadSlot: AdSlot, config: MediationCustomServiceConfig) {
        val posId = config.adnNetworkSlotId
        Log.i(TAG, "load ad id=$posId")
        GlobalTask.uiThread {
            // The slot's accepted image width is passed with a height of 0. The request is posted
            // to the UI thread, so load returns first and the result arrives later through
            // loadSuccess or onError.
            nativeExpress.loadAd(context, adLoadSlot.imgAcceptedWidth, 0, posId, this)
        }
    }

    override fun loadSuccess(adView: View?) {
        // The ecpm is read from the request object once the load succeeds and is used as the
        // bidding price of the wrapped ad.
        val ecpm = nativeExpress.ecpm
        Log.d(TAG, "loadSuccess ecpm=$ecpm adView=$adView")
        if (adView != null) {
            expressAd = CJExpressAd(adView)
            expressAd!!.setBiddingPrice(ecpm)
            expressAd!!.source = "cj"
            // Success delivers a one-element list, and a null view becomes a LOAD_ERROR failure
            // instead.
            callLoadSuccess(arrayListOf(expressAd!!))
        } else {
            callLoadFail(Const.LOAD_ERROR, "no ad")
        }
    }

    override fun onError(p0: String?, p1: String?) {
        Log.i(TAG, "onError p0=$p0, p1=$p1")
        // Only the first error string is forwarded as the failure message, and both are logged.
        callLoadFail(Const.LOAD_ERROR, p0)
    }

    override fun onClick(p0: View?) {
        // If no ad has loaded yet, expressAd is null and the click is only logged.
        expressAd?.callAdClick()
        Log.d(TAG, "onClick")
    }

    override fun onClose(p0: View?) {
        Log.d(TAG, "onClose")
    }

    override fun onShow(p0: View?) {
        expressAd?.callAdShow()
        Log.i(TAG, "onShow")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The native express request is released after the base class cleanup.
        nativeExpress.destroy()
    }

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, map: Map<String, Any>?) {
        super.receiveBidResult(win, winnerPrice, loseReason, map)
        Log.i(TAG, "setBidECPM()--->win?=$win   winnerPrice=$winnerPrice   loseReason=$loseReason")
    }



    /**
     * Wraps a view that the network SDK has already built. init sets source to "ts", but
     * loadSuccess overwrites it with "cj".
     */
    class CJExpressAd(val adView: View) : MediationCustomNativeAd() {

        init {
            source = "ts"
        }

        override fun render() {
            super.render()
            // Rendering is reported as successful at once, since the view already exists.
            callRenderSuccess(-1f, -2f)
            Log.d("CJCustomerFeedLoader", "render")
        }

        override fun getExpressView(): View {
            Log.d("CJCustomerFeedLoader", "getExpressView")
            return adView ?: super.getExpressView()
        }

    }

}
