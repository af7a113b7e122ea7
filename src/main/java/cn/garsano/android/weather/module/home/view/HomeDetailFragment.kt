/*
 * Shows the weather for one place, named and located by the fragment arguments. The load runs on
 * resume and on pull-to-refresh, and only when more than a minute has passed since the view
 * model's last update. Realtime, daily, hourly and alert LiveData each fill one of two item beans
 * kept in a fixed list: position 0 is the home item and position 1 the 16-day item. Each observer
 * then notifies the adapter for the position it changed. Scrolling turns the header's top offset
 * into fractions that drive the header holder and a child scroll listener, and at rest the list is
 * scrolled to one of two ends.
 */
package cn.garsano.android.weather.module.home.view

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.R
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.util.DateTimeUtil
import cn.garsano.android.weather.common.util.DisplayUtil
import cn.garsano.android.weather.common.util.getAirLevel
import cn.garsano.android.weather.common.util.getSky
import cn.garsano.android.weather.common.util.getWindOri
import cn.garsano.android.weather.common.util.getWindSpeed
import cn.garsano.android.weather.common.widget.recyclerview.ChangeListener
import cn.garsano.android.weather.common.widget.recyclerview.ChildRecyclerView
import cn.garsano.android.weather.common.widget.recyclerview.ChildScrollListener
import cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView
import cn.garsano.android.weather.databinding.HomeDetailFragmentBinding
import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.android.weather.module.home.entity.CommonItemBean
import cn.garsano.android.weather.module.home.entity.Days16ItemBean
import cn.garsano.android.weather.module.home.entity.HomeItemBean
import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.home_detail_fragment.*
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

class HomeDetailFragment: BaseLifeCycleFragment<HomeDetailViewModel, HomeDetailFragmentBinding>() {

    /**
     * Read once, on first access, from the bundle that newInstance builds.
     */
    private val mLng: String by lazy { arguments?.getString("lng") ?: "" }
    private val mLat: String by lazy { arguments?.getString("lat") ?: "" }
    private val mPlaceName: String by lazy { arguments?.getString("name") ?: "" }
    /**
     * These two instances are the entries of mDataList, so observers change them in place and only
     * need notifyItemChanged for their position.
     */
    private val homeItemBean = HomeItemBean()
    private val home16DaysBean = Days16ItemBean()
    private val mDataList = ArrayList<CommonItemBean>()
    /**
     * Header fade fraction sent to onScroll; mBottomAlpha is reset to 0 before every
     * onBottomScroll call.
     */
    private var mAlpha = 0F
    private var mBottomAlpha = 0F

    var mMultiTypeAdapter: MultiTypeAdapter? = null
    /**
     * Fraction set by updateLayout from the header's top offset and capped at 1; read when
     * scrolling stops to choose the direction of the settle scroll.
     */
    var perc = 0f
    private var mChildScrollListener: ChildScrollListener? = null
    /**
     * 100dp converted to pixels, not the real screen height; it is the reference distance for perc
     * and for the settle scroll.
     */
    var screenHeight = DisplayUtil.dip2px(MainApp.instance, 100)

    companion object {
        // The lng, lat and name strings are read lazily by the fields above.
        fun newInstance(placeName: String, lng: String, lat: String, placeKey: Int): HomeDetailFragment {
            val args = Bundle()
            args.putString("lng", lng)
            args.putString("lat", lat)
            args.putString("name", placeName)
            args.putInt("key", placeKey)
            val fragment = HomeDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.home_detail_fragment

    override fun initView() {
        super.initView()
        // The list must hold both beans before initAdapter hands it to the adapter, so that they
        // sit at positions 0 and 1.
        mDataList.add(homeItemBean)
        mDataList.add(home16DaysBean)
        initRefresh()
        setHasOptionsMenu(true) //有menu
        initAdapter()
    }

    private fun initRefresh() {
        home_container.setDisableContentWhenRefresh(true)
        // Pull-to-refresh reuses initData, so the one-minute limit applies to manual refreshes
        // too.
        home_container.setOnRefreshListener {
            initData()
        }
    }

    override fun initData() {
        // Ends a running refresh at once; if the one-minute check then skips loading, the spinner
        // does not wait for data.
        if(home_container.isRefreshing) {
            home_container.finishRefresh()
        }
        mViewModel.mPlaceName.value = mPlaceName
        // Needs mUpdateTimeData to hold a value, because !! throws on null. Example: an update 30
        // s ago gives 30000 ms, which is not above 60000, so nothing loads.
        if (System.currentTimeMillis() - mViewModel.mUpdateTimeData.value!!.toLong() > 1000 * 60) {
            mViewModel.loadWeatherMixed(mLng, mLat)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // A null alert is ignored; otherwise the warning content goes to item 0.
        mViewModel.mAlertData.observe(this, Observer { alert ->
            if (alert != null) {
                homeItemBean.setWarnList(alert.content)
                mMultiTypeAdapter?.notifyItemChanged(0)
            }
        })
        // Realtime data also closes the refresh and load-more states, and a null value reports the
        // refresh as failed.
        mViewModel.mRealTimeData.observe(this, Observer {
            setRealTimeData(it)

            val success = it != null
            home_container.finishRefresh(success)
            home_container.finishLoadMore()
        })
        mViewModel.mDailyData.observe(this, Observer {
            setDailyData(it)
        })
        mViewModel.mHourlyData.observe(this, Observer {
            setHourlyData(it)
        })
        // Called right after the observers are registered, before any data has arrived.
        showSuccess()
    }

    private fun initDailyData(dailyData: List<Daily.DailyData>) { }

    private fun setRealTimeData(realTime: RealTime.Realtime?) {
        if (realTime != null) {
            Log.d("", Gson().toJson(realTime))
            // toInt truncates toward zero, so 23.7 becomes 23 and -0.5 becomes 0.
            mViewModel.updateChoosePlace(realTime.temperature.toInt(), realTime.skycon, mPlaceName)
            realTime.setAreaCode(mPlaceName)
            homeItemBean.setRealTime(realTime)
            homeItemBean.setCityName(mPlaceName)
            homeItemBean.setRefresh(true)
            mMultiTypeAdapter?.notifyItemChanged(0)
            // The same realtime object is posted on the default EventBus for any subscribers.
            EventBus.getDefault().post(realTime)

        }
    }

    private fun setDailyData(daily: Daily.Daily_2?) {
        if (daily != null) {
            val list = ArrayList<DailyWeather>()
            // Indices come from skycon, so astro, temperature and both half-day skycon arrays must
            // be at least as long, or indexing throws.
            for(i in daily.skycon.indices) {
                val weather = DailyWeather(
                    daily.astro[i].date,
                    daily.skycon[i].value,
                    daily.temperature[i].max,
                    daily.temperature[i].min,
                    daily.astro[i],
                    daily.temperature[i],
                    daily.skycon[i],
                    daily.skycon_08h_20h[i],
                    daily.skycon_20h_32h[i]
                )
                list.add(weather)
            }
            // One list object is shared by both beans.
            homeItemBean.setDay2List(list)
            homeItemBean.setRefresh(true)
            home16DaysBean.setWeatherList(list)
            home16DaysBean.setRefresh(true)
            // Both positions are notified because both beans changed.
            mMultiTypeAdapter?.notifyItemChanged(0)
            mMultiTypeAdapter?.notifyItemChanged(1)
        }
    }

    private fun setHourlyData(hourly: Hourly?) {
        if (hourly != null) {
            val list = ArrayList<HourlyWeather>()
            // Compared with characters 11 to 15 of each datetime, which are HH:mm in a
            // yyyy-MM-ddTHH:mm timestamp; the matching hour is labelled "现在" (now) instead of its
            // time.
            val hh = DateTimeUtil.getCurHH00()
            // skycon, wind and the aqi values are read at the same index, so each must be at least
            // as long as temperature.
            for(i in hourly.temperature.indices) {
                val time = hourly.temperature[i].datetime.substring(11,16)
                val d = HourlyWeather(
                    hourly.temperature[i].value.toInt(),
                    hourly.skycon[i],
                    getSky(hourly.skycon[i].value).info,
                    if (time == hh) "现在" else time,
                    getSky(hourly.skycon[i].value).icon,
                    getWindOri(hourly.wind[i].direction).ori,
                    getWindSpeed(hourly.wind[i].speed).speed,
                    getAirLevel(hourly.air_quality.aqi[i].value.chn).airLevel,
                    hourly.air_quality.aqi[i].value.chn
                )
                list.add(d)
            }
            homeItemBean.setHour24Data(list)
            homeItemBean.setRefresh(true)
            mMultiTypeAdapter?.notifyItemChanged(0)
        }
    }

    private fun initAdapter() {
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mMultiTypeAdapter = MultiTypeAdapter(activity, this, mDataList)
        recycler_view.adapter = mMultiTypeAdapter
        recycler_view.itemViewCacheSize = 3
        recycler_view.setEnableListener(object : ParentRecyclerView.EnableListener {
            override fun enableScroll(): Boolean {
                // isCurrentFragment always returns true, so this always returns false.
                return !this@HomeDetailFragment.isCurrentFragment()
            }

            override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
                return if (mMultiTypeAdapter != null) {
                    // The adapter supplies the nested list the parent hands scrolling to; this is
                    // null before the adapter exists.
                    mMultiTypeAdapter!!.currentChildRecyclerView
                } else null
            }
        })
        recycler_view.setChangeListener(object : ChangeListener() {
            override fun onStateChanged(state: State?) {
                super.onStateChanged(state)
                // Refresh is turned on only in EXPANDED and off only in COLLAPSED; other states
                // keep the last setting.
                if (state == State.EXPANDED) {
                    home_container.setEnableRefresh(true)
                } else if (state == State.COLLAPSED) {
                    home_container.setEnableRefresh(false)
                }
            }
        })
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Until a child scroll listener is set, nothing is computed, not even perc.
                if (mChildScrollListener != null && mMultiTypeAdapter != null) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        updateLayout(layoutManager as LinearLayoutManager)
                        val position = layoutManager.findFirstVisibleItemPosition()
                        //处理顶部布局(header)
                        if (position < 0) return
                        if (position == 0) {
                            val topItemView = layoutManager.findViewByPosition(0) ?: return
                            // Example with height 500, so minisHeight 400: top -100 gives 1 -
                            // 300/400 = 0.25, top 0 gives 0, top -400 gives 1, and top 400 or more
                            // gives 1.
                            val minisHeight = (topItemView.height * 0.8).toInt()
                            val height = topItemView.height
                            val top = topItemView.top
                            mAlpha = if (top < minisHeight) {
                                1 - (top + minisHeight).toFloat() / minisHeight
                            } else {
                                1f
                            }
                            if (mChildScrollListener != null) {
                                mChildScrollListener!!.onScroll(mAlpha)
                            }
                            val miniHeight = DisplayUtil.dip2px(context!!, 100)
                            val lastHolder =
                                recyclerView.findViewHolderForLayoutPosition(layoutManager.findLastVisibleItemPosition())
                            // The bottom fraction is always reported as 0 while the header is the
                            // first visible item.
                            mBottomAlpha = 0F
                            if (mChildScrollListener != null) {
                                mChildScrollListener!!.onBottomScroll(mBottomAlpha)
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (mChildScrollListener != null) {
                    mChildScrollListener!!.scrollStateChanged(newState)
                }
                // At rest the list settles to an end. Example with screenHeight 300: perc 0.3
                // scrolls by -90 and perc 0.7 by +90. A perc of 0 or exactly 1 does not scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val miniHeight = screenHeight
                    if (perc > 0 && perc < 0.5f) {
                        recycler_view.smoothScrollBy(
                            0,
                            -(miniHeight * perc).roundToInt()
                        )
                    } else if (perc >= 0.5f && perc < 1) {

                        recycler_view.smoothScrollBy(
                            0,
                            ((1 - perc) * miniHeight).roundToInt()
                        )
                    }
                }
            }
        })
    }


    private fun updateLayout(layoutManager: LinearLayoutManager) {
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        if (firstItem < 0) return
        val miniHeight = screenHeight
        // Any first item other than the header gives 1. For the header, top -50 with miniHeight
        // 300 gives 1 - 250/300, about 0.17.
        perc = if (firstItem == 0) {
            val firstItemView = layoutManager.findViewByPosition(0) ?: return
            val top = firstItemView.top
            if (top < miniHeight) {
                1 - (top + miniHeight).toFloat() / miniHeight
            } else
                1f
        } else
            1f
        // Only the upper end is capped here.
        if (perc >= 1) {
            perc = 1f
        }
        if (mMultiTypeAdapter != null) {
            // The header holder is updated only while the adapter can return it.
            if (mMultiTypeAdapter!!.getHomeItemHolder() != null) {
                mMultiTypeAdapter!!.getHomeItemHolder()?.updateLayout(perc)
            }
        }
    }

    /**
     * Passing null stops all scroll calculations in onScrolled.
     */
    fun setOnChildScrollListener(l: ChildScrollListener?) {
        mChildScrollListener = l
    }

    private fun isCurrentFragment(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        Log.d(this.javaClass.name, "onResume" + mPlaceName)
        // Coming back to the page reruns the time-limited load.
        initData()
    }
}
