/*
 * Fragment page that opens the add-city screen on tap and shows a feed ad below it. onCreateView
 * starts an ad load, onViewCreated finds the ad views and the add-city button, and onResume puts
 * an ad into the container. The ad comes either straight from getAd's return value or later
 * through the listener. The container's child count decides whether a later resume loads again.
 */
package cn.garsano.android.weather.module.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.util.Analytics
import cn.garsano.android.ad.expressAd.ExpressAdManager
import cn.garsano.android.ad.expressAd.NativeAdFrameLayout
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.navigate
import cn.garsano.android.weather.common.setThrottledClick
import cn.garsano.weather.sy.R
import com.bytedance.sdk.openadsdk.TTFeedAd
import listener.FeedAdListener

class AddCityPageFragment : Fragment() {
    /**
     * Assigned in onViewCreated and null before that, so every ad call goes through safe calls.
     */
    var adParentView: RelativeLayout? = null
    var adContainer: NativeAdFrameLayout? = null

    private fun onAddCityClick(view: View?) {
        Analytics.trackEvent("HOME_PAGE_ADD_CITY_CLICK")
        // The view comes from the click listener, and the !! throws if a null view is ever passed.
        view!!.navigate(R.id.homeFragment, R.id.action_homeFragment_to_addCityFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 预加载广告
        ExpressAdManager.loadAd("102270426")
        return inflater.inflate(R.layout.fragment_add_city_page, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.log("AddCityPage", "onHiddenChanged hidden=$hidden")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.log("AddCityPage", "onPause()")
    }

    override fun onResume() {
        super.onResume()
        // If the container already holds a view, for example childCount 1, the method returns
        // early and keeps the current ad. A null container counts as 0, so loading goes on.
        if (adContainer?.childCount ?: 0 > 0)
            return
        LogUtil.log("AddCityPage", "onResume()")
        ExpressAdManager
            .getAd("102270426", object : FeedAdListener() {
                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) {
                    LogUtil.log("AddCityPage", "onFeedAdLoad()=>$ads")
                    // Only the first ad is used; an empty list sets nothing.
                    ads.getOrNull(0)?.run {
                        adContainer?.setAd(activity, this, adParentView)
                    }
                }
            }).apply {
                // A non-null return value is set at once, without waiting for the listener.
                if (null != this) {
                    adContainer?.setAd(activity, this, adParentView)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Button wiring happens here, after the view exists, rather than in onCreateView.
        view.findViewById<View>(R.id.layoutAddCity).setThrottledClick(onClick = ::onAddCityClick)
        adParentView = view.findViewById(R.id.adParentView)
        adContainer = view.findViewById(R.id.adContainer)
    }
}
