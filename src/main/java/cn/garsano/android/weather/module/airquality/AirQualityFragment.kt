/*
 * Shows an air-quality detail list for the location keyed by AppSettings.userToken, read from data
 * cached in WeatherMmkv. The list holds a realtime AQI header, an hourly chart, an optional native
 * ad and a daily AQI section. The shared items list backs AqiDetailAdapter, and initData rebuilds
 * it on view creation and on every swipe-to-refresh, reusing the same item objects. The ad is
 * requested once per fragment instance and inserted at index 2, just after the chart. When opened
 * with hideTab, the host MainActivity's tab bar is hidden and a back button is shown; onStop
 * restores the tab bar.
 */
package cn.garsano.android.weather.module.airquality

import ad.AdItem
import adlistener.Media
import adlistener.getAd
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bean.AqiBean
import cn.garsano.android.ad.expressAd.ExpressAdManager
import cn.garsano.android.weather.common.navigateUp
import cn.garsano.android.weather.common.setClickListener
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.model.AirQuality
import cn.garsano.android.weather.module.airquality.adapter.AqiDetailAdapter
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.weatherDetail.adapter.AdapterTypes
import cn.garsano.weather.sy.R
import com.bytedance.applog.AppLog
import com.bytedance.sdk.openadsdk.TTNativeAd
import weather.list.ListItem
import app.util.Analytics
import app.util.AppSettings

class AirQualityFragment : Fragment() {
    /**
     * Items are held as Any, and the adapter is built on this same list, so every change here must
     * be followed by an adapter notify call.
     */
    private val items = ArrayList<Any>()
    private val adapter = AqiDetailAdapter(this, items)
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private val aqiHeader = ListItem()
    private val aqiChart = AqiBean()
    private val adItem = AdItem("", AdapterTypes.getAdType())
    private val dailyAqiHeader = ListItem(AdapterTypes.getDailyAqiType())
    private val hideTab by lazy { arguments?.getBoolean("hideTab", false) ?: false }
    /**
     * This flag lives on the fragment instance, so it survives view recreation and returning from
     * the back stack does not request another ad.
     */
    private var expressAdRequested = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.mSrlRefresh)
        view.findViewById<TextView>(R.id.detail_title).text = AppSettings.userToken
        val detail_start = view.findViewById<View>(R.id.detail_start)
        detail_start.setClickListener(listener = ::onBackClick)
        if (shouldHideTab()) {
            val activity = activity as MainActivity?
            activity?.hideTab()
            detail_start.visibility = View.VISIBLE
        } else {
            detail_start.visibility = View.GONE
        }
        this.recyclerView = view.findViewById(R.id.mRvArticle)
        recyclerView.setBackgroundColor(Color.parseColor("#f1f1f1"))
        view.findViewById<View>(com.torvalia.gm.R.id.titleBar).setBackgroundColor(Color.WHITE)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        this.recyclerView.layoutManager = layoutManager
        this.recyclerView.adapter = adapter
        // Adds a dp_10 bottom gap under every row except the last.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter ?: return
                val position = parent.getChildAdapterPosition(view)
                if (position != adapter.itemCount - 1) {
                    outRect.set(0, 0, 0, resources.getDimension(R.dimen.dp_10).toInt())
                }
            }
        })
        setupRefresh()
        initData()
        loadExpressAd()
        // The page-start event is sent once per stored flag: after the first send, the MMKV flag
        // makes every later view return early.
        val pageStartTracked = MmkvUtil.getBoolean("on_start_air_quality_page", false)
        if (pageStartTracked) {
            return
        }
        AppLog.onEventV3("on_start_air_quality_page")
        Analytics.trackEvent("on_start_air_quality_page", null)
        MmkvUtil.putBoolean("on_start_air_quality_page", true)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the hideTab call in onViewCreated, so the tab bar comes back when the page
        // leaves the screen.
        if (shouldHideTab()) {
            val activity = activity as MainActivity?
            activity?.showTab()
        }
    }

    private fun shouldHideTab(): Boolean {
        return hideTab
    }

    /**
     * Stops any running refresh spinner and rebuilds the list in a fixed order. It then fills the
     * reused header, chart and daily objects in place from cached realtime, hourly and daily data.
     */
    private fun initData() {
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
        items.clear()
        items.add(aqiHeader)
        items.add(aqiChart)
        // The ad row is kept only when an ad has already arrived, so a refresh does not add an
        // empty ad slot.
        if (adItem.getNativeAd() != null) {
            items.add(adItem)
        }
        items.add(dailyAqiHeader)
        adapter.notifyDataSetChanged()
        WeatherMmkv.getRealtime(AppSettings.userToken)
            ?.let {
                // When the realtime record has no CHN AQI, return@let leaves the header's previous
                // position unchanged.
                aqiHeader.position = it.air_quality?.aqi?.chn?.toInt() ?: return@let
            }
        WeatherMmkv.getHourly(AppSettings.userToken)?.let {
            val datas = it.air_quality ?: return@let
            var start = 0
            // Finds the first hourly entry that falls in the current hour; if none matches, start
            // stays 0 and the chart begins at the first entry.
            for ((index, aqi) in datas.aqi.withIndex()) {
                if (DateUtils.isCurrentHour(aqi.datetime)) {
                    start = index
                    break
                }
            }
            // chart shows up to 25 hourly entries, starting one hour before the current one
            if (start > 0) {
                start -= 1
            }
            // Example: the current hour at index 5 gives start 4 and end 29. With 24 entries, end
            // is clipped to 24, so 20 entries are shown. A current hour at index 1 gives start
            // 0.
            var end = start + 25
            end = if (end > datas.aqi.size) datas.aqi.size else end
            val chartItems = datas.aqi.subList(start, end)
            aqiChart.setAirQuality(AirQuality(chartItems, ArrayList()))
        }
        WeatherMmkv.getDaily(AppSettings.userToken)
            ?.let {
                // A missing daily AQI list returns from initData itself, not only from the let
                // block; because this is the last step, nothing else is skipped.
                dailyAqiHeader.items = it.air_quality?.aqi ?: return
            }
    }

    private fun setupRefresh() {
        refreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bluebackground
            )
        )
        refreshLayout.setColorSchemeColors(Color.WHITE)
        refreshLayout.setOnRefreshListener { initData() }
    }

    private fun loadExpressAd() {
        if (expressAdRequested) {
            return
        }
        // The flag is set before the ad-enabled check, so a disabled setting also blocks any later
        // request from this instance.
        expressAdRequested = true
        if (!MmkvUtil.isAdEnabled()) {
            return
        }
        LogUtil.log(TAG, "------------addFirstExpress---------------")
        // An ad can come back at once from getAd or later through onFeedAdLoad; both paths set it
        // on adItem and call addAdItem.
        val nativeAd =
            ExpressAdManager.getAd("YOUR_AD_SLOT_ID", object : Media {
                override fun onFeedAdLoad(list: List<TTNativeAd>) {
                    LogUtil.log(TAG, "------------getNativeAd => onAdLoaded=${list.size}---------------")
                    if (list.isNotEmpty()) {
                        adItem.setNativeAd(list[0])
                        addAdItem(adItem)
                    }
                }
            })
        LogUtil.log(TAG, "------------getNativeAd=${nativeAd}---------------")
        adItem.setNativeAd(nativeAd)
        addAdItem(adItem)
    }

    private fun onBackClick(view: View) {
        navigateUp(view)
    }

    private fun addAdItem(adItem: AdItem) {
        // Inserts only when an ad is set and the item is not already in the list. The insert is
        // posted through the RecyclerView's handler, so it runs on the main thread and puts the ad
        // at index 2, right after the chart.
        if ((!items.contains(adItem)) && adItem.getNativeAd() != null) {
            recyclerView.post {
                items.add(2, adItem)
                adapter.notifyItemRangeInserted(2, 1)
            }
        }
    }

    companion object {
        private const val TAG = "AirQualityFragment"
    }
}
