/*
 * Presents a KsFeedAd as a mediation express native ad. render() posts the feed ad's render call
 * to BackgroundExecutor. On success it stores the returned view and reports its size, and on
 * failure it forwards the code and message.
 */
package cn.garsano.android.ad.custom.kuaishou

import android.view.View
import android.view.ViewGroup
import cn.garsano.android.weather.common.util.ScreenUtil
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.kwad.sdk.api.KsFeedAd
import executor.BackgroundExecutor

class KsCustomExpressAd(val ksAd: KsFeedAd) : MediationCustomNativeAd() {

    private var expressView: View? = null

    override fun getExpressView(): View {
        // Returns the base class view until a render succeeds and stores its view.
        return expressView ?: super.getExpressView()
    }

    override fun render() {
        super.render()

        BackgroundExecutor.post {
            ksAd.render(object :KsFeedAd.AdRenderListener{
                override fun onAdRenderFailed(code: Int, msg: String?) {
                    callRenderFail(null,code,msg)
                }

                override fun onAdRenderSuccess(view: View?) {
                    expressView = view
                    // Width is 80% of the screen width in dp, and height is WRAP_CONTENT (-2) as a
                    // float. A 360dp screen gives 288f by -2f.
                    callRenderSuccess(
                        ScreenUtil.getScreenWidthDp(view?.context) * .8f,
                        ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
                    )
                }

            })
        }


    }

}
