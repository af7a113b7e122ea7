/*
 * Shows the weather for one place on a pull-to-refresh page. The place's name and coordinates come
 * either from the followed-city list at a given index or from the fragment's arguments. A refresh,
 * optionally after a fresh location fix, asks HomeDetailViewModel for weather. Its live realtime,
 * daily, hourly, alert and header-text values are written into four item objects that
 * MultiTypeAdapter renders at fixed positions. Scroll listeners turn the header's and news
 * holder's on-screen positions into fractions for a page callback and the city detail listener,
 * and snap the header open or shut when scrolling stops. EventBus registration follows attach and
 * detach.
 */
package cn.landarix.lunar.app.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerEvent
import callback.PageCallback
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.util.AqiUtil
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.LocationUtil
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.ScreenUtil
import cn.garsano.android.weather.common.util.SkyconUtil
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.common.widget.recyclerview.ChildRecyclerView
import cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView
import cn.garsano.android.weather.databinding.FragmentWeatherBinding
import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.home.adapter.HomeNewsNativeHolder
import cn.garsano.android.weather.module.home.adapter.ItemHolder
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel
import cn.garsano.android.weather.module.home.view.DetailViewTypes
import cn.garsano.weather.sy.R
import com.amap.api.location.AMapLocation
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elvazo.ltsdk.art.R as ArtR
import event.ActivityResumeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import items.AirQualityItem
import items.HeaderItem
import items.Home16DaysBean
import items.LifeIndexItem
import app.util.AppSettings
import app.util.locationName
import kotlin.math.roundToInt

class WeatherFragment : BaseLifeCycleFragment<HomeDetailViewModel, FragmentWeatherBinding>() {
    /**
     * Starts from the persisted flag in initData and is set to true the first time the news holder
     * is the last visible item when scrolling stops; once it is true, the idle handler returns
     * before logging again.
     */
    private var scrolledToNewsPage = false
    private var pageCallback: PageCallback? = null
    /**
     * Stamped only when requestWeatherData actually sends a request. Until then it is 0, so the
     * first 2-minute (120,000 ms) staleness check in onResume or onActivityResume always passes.
     */
    private var lastRefreshTime: Long = 0
    /**
     * lng, lat and placeName are filled in initData and overwritten by a successful location fix.
     * An empty placeName stops requestWeatherData from sending anything.
     */
    private var lng = ""
    private var lat = ""
    private var placeName = ""
    /**
     * The last non-null realtime bound. bindDailyData and bindHourlyData change it in place
     * (isNight, skycon, time), so those writes are skipped until the first realtime arrives.
     */
    private var realtime: RealTime.Realtime? = null
    /**
     * 0 when the header sits at rest at the top, and 1 once the list has scrolled topOffsetPx or
     * more past it or the header is off screen. The snap-on-idle logic reads it.
     */
    var scrollProgress: Float = 0f
        private set
    /**
     * Share of the header scrolled away, measured against 80% of its height. It is replayed to
     * pageCallback on resume and when the page becomes visible.
     */
    private var headerFraction = 0f
    private var newsFraction = 0f
    /**
     * Set only when the page was built from a list position. Weather summaries and location
     * results are written into this shared object in place.
     */
    private var selectedCity: SelectedCity? = null

    private lateinit var home_container: SmartRefreshLayout
    private lateinit var tvWeatherCity: TextView
    private lateinit var recycler_view: ParentRecyclerView

    /**
     * 100 dp in pixels. It is the distance that scrollProgress runs across and the scale for the
     * idle snap.
     */
    val topOffsetPx: Int = ScreenUtil.dpToPx(MainApp.getInstance(), 100)

    /**
     * Resolves to -1 when there are no arguments or when the coordinate factory built the page.
     * initData uses -1 to read lng, lat and name from the arguments instead of the city list.
     */
    private val position: Int by lazy {
        arguments?.getInt("position", -1) ?: -1
    }

    /**
     * These four objects are created once and mutated by the binders. Their order in items
     * (header, life index, daily, air quality) fixes the adapter positions that the notify calls
     * target.
     */
    private val headerItem = HeaderItem()
    private val dailyItem = Home16DaysBean()
    private val items = ArrayList<Any>()
    private val airQualityItem = AirQualityItem()
    private val lifeIndexItem = LifeIndexItem()

    /**
     * Receives the page index on resume, and the mask alpha on scroll only while it reports this
     * fragment as current.
     */
    private var cityDetailListener: DetailViewTypes.Listener? = null

    /** The home tab listens to this page (mask, description, page index). */
    fun setCityDetailListener(listener: DetailViewTypes.Listener) {
        cityDetailListener = listener
    }

    companion object {
        /** The page of the followed city at [position] of AppViewModel.selectedCities. */
        fun newInstance(position: Int): WeatherFragment {
            val fragment = WeatherFragment()
            fragment.arguments = Bundle().apply { putInt("position", position) }
            return fragment
        }

        /**
         * Puts no "position" key, so position resolves to -1 and initData takes lng, lat and the
         * name from these arguments.
         */
        fun newInstance(placeName: String, lng: String, lat: String): WeatherFragment {
            val args = Bundle()
            args.putString("lng", lng)
            args.putString("lat", lat)
            args.putString("name", placeName)
            val fragment = WeatherFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_weather

    /**
     * If the city list is null or shorter than position, the fields stay empty. tvWeatherCity then
     * shows an empty name and later refreshes skip the request.
     */
    override fun initData() {
        scrolledToNewsPage = MmkvUtil.getBoolean("on_scroll_to_news_page", false)
        if (position < 0) {
            lng = arguments?.getString("lng") ?: ""
            lat = arguments?.getString("lat") ?: ""
            placeName = arguments?.getString("name") ?: ""
        } else {
            val cities = getAppViewModel().selectedCities.value
            if (cities != null && cities.size > position) {
                val city = cities[position]
                selectedCity = city
                lng = city.lng
                lat = city.lat
                placeName = city.address
            }
        }
        tvWeatherCity.text = placeName
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The non-null assertion throws if the view model ever posts a null header text.
        mViewModel.headerText.observe(this) {
            headerItem.headerText = it!!
        }

        mViewModel.alert.observe(this) {
            if (null != it) {
                bindAlertData(it.content)
            }
        }

        // A null realtime ends the refresh spinner in its failure state, and a non-null one ends
        // it as successful.
        mViewModel.realtime.observe(this) {
            bindRealtimeData(it)
            home_container.finishRefresh(it != null)
        }

        mViewModel.daily.observe(this) {
            bindDailyData(it)
        }
        mViewModel.hourly.observe(this) {
            headerItem.description = it.description
            bindHourlyData(it)
        }
        showSuccess()
    }

    override fun initView() {
        super.initView()
        home_container = rootView.findViewById(R.id.home_container)
        tvWeatherCity = rootView.findViewById(R.id.tvWeatherCity)
        recycler_view = rootView.findViewById(ArtR.id.recycler_view)
        // Clearing first keeps the list at exactly four entries if initView runs again.
        items.clear()
        items.add(headerItem)
        items.add(lifeIndexItem)
        items.add(dailyItem)
        items.add(airQualityItem)
        setupRefreshListener()
        setHasOptionsMenu(true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recycler_view.layoutManager = LinearLM(context, LinearLayoutManager.VERTICAL, false)
        adapter = MultiTypeAdapter(activity, this, items)
        recycler_view.adapter = adapter
        // Adds a dp_10 bottom gap under every item except the last one, judged by the adapter's
        // current item count.
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter ?: return
                if (parent.getChildAdapterPosition(view) != adapter.itemCount - 1) {
                    outRect.set(
                            0,
                            0,
                            0,
                            resources.getDimension(R.dimen.dp_10).toInt()
                    )
                }
            }
        })
        // isParentScrollEnabled always returns true, so shouldInterceptTouch always answers false.
        // The child list comes from the adapter once it has one.
        recycler_view.childProvider = (object : ParentRecyclerView.ChildProvider {
            override fun getChild(): ChildRecyclerView? {
                return adapter?.getChildRecyclerView()
            }

            override fun shouldInterceptTouch(): Boolean {
                return !isParentScrollEnabled()
            }
        })
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                pageCallback?.onScrollStateChanged(newState)
                // Snap example with topOffsetPx = 300: progress 0.3 scrolls by -90 px back to
                // fully open, and progress 0.7 scrolls by +90 px to fully collapsed. Progress of
                // exactly 0 or 1 needs no snap.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val topOffset = topOffsetPx
                    // Snap the header either fully open or fully collapsed
                    if (scrollProgress > 0 && scrollProgress < 0.5) {
                        recycler_view.smoothScrollBy(
                                0,
                                -(topOffset * scrollProgress).roundToInt()
                        )
                    } else if (scrollProgress >= 0.5 && scrollProgress < 1f) {
                        recycler_view.smoothScrollBy(
                                0,
                                ((1 - scrollProgress) * topOffset).roundToInt()
                        )
                    }

                    // The list counts as showing the news page only when the last visible holder
                    // is a HomeNewsNativeHolder. That event is logged once per flag lifetime.
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        val llm = layoutManager as LinearLayoutManager
                        val firstVisiblePos = llm.findFirstVisibleItemPosition()
                        val lastVisiblePos = llm.findLastVisibleItemPosition()
                        var isOnNewsPage = false
                        val lastVisibleHolder = recyclerView.findViewHolderForLayoutPosition(lastVisiblePos)
                        if (lastVisibleHolder != null) {
                            if (lastVisibleHolder is HomeNewsNativeHolder) {
                                isOnNewsPage = true
                            }
                        }
                        if (isOnNewsPage) {
                            if (scrolledToNewsPage) {
                                return
                            }
                            scrolledToNewsPage = true
                            LogUtil.info("applog", "log event ---------->log event on scroll to news page")
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without an adapter, none of the scroll work below runs, including
                // updateScrollProgress.
                if (adapter == null) {
                    return
                }
                // updateScrollProgress does its own position check, so it runs before the early
                // return below.
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val llm = layoutManager as LinearLayoutManager
                    updateScrollProgress(llm)
                    val firstVisiblePos = llm.findFirstVisibleItemPosition()
                    if (firstVisiblePos < 0) {
                        return
                    }

                    // headerFraction works out to -top / (0.8 × height). Example: a header 500 px
                    // tall gives a limit of 400, so a top of -100 gives 0.25, and a top of -400 or
                    // less gives 1. Pull-to-refresh is enabled only while the header item is the
                    // first visible one. Otherwise headerFraction keeps its last value.
                    if (firstVisiblePos == 0) {
                        val firstView = llm.findViewByPosition(0) ?: return
                        val visibleLimit = (firstView.height * 0.8).toInt()
                        val offset = firstView.top
                        val height = firstView.height
                        headerFraction = if (-offset >= visibleLimit) {
                            1f
                        } else {
                            1 - ((offset+visibleLimit).toFloat()) / visibleLimit
                        }
                        home_container.setEnableRefresh(true)
                    } else {
                        home_container.setEnableRefresh(false)
                    }
                    pageCallback?.onHeaderFractionChanged(headerFraction)
                    val margin = ScreenUtil.dpToPx(this@WeatherFragment.context!!, 100)
                    var lastVisiblePos = llm.findLastVisibleItemPosition()
                    val distance = 1f
                    val lastVisibleHolder = recyclerView.findViewHolderForLayoutPosition(lastVisiblePos)
                    if (null != lastVisibleHolder) {
                        if (lastVisibleHolder is HomeNewsNativeHolder) {
                            // The news holder counts as at top when its top is under 1 px. Within
                            // the 100 dp margin, newsFraction = 1 - top / margin (margin 300 and
                            // top 150 give 0.5) and the title shows sky description plus
                            // whole-degree temperature. Farther down, the fraction drops to 0 and
                            // the title is cleared.
                            val top: Float = (lastVisibleHolder.itemView.top * 1.0f).toFloat()
                            lastVisibleHolder.setAtTop(top < distance)
                            if (top <= margin) {
                                newsFraction = 1 - top / margin
                                pageCallback?.onTitleChanged(mViewModel.realtime.value?.skyconDesc() + " " + mViewModel.realtime.value?.temperature?.toInt() + "℃")
                            } else {
                                newsFraction = 0f
                                pageCallback?.onTitleChanged(null)
                            }
                            pageCallback?.onNewsFractionChanged(newsFraction)
                        }
                    }
                }
            }
        })
    }

    /**
     * Walks the skycon indices and reads astro, temperature, life_index, air_quality and the other
     * arrays at the same index, so each must be at least as long as skycon. For the entry dated
     * today, it fills the life index item and the city summary. For example, min 12.7 and max 21.3
     * give "12~21℃" because toInt truncates. It also writes the day/night flag into realtime. If
     * several entries match today, the last one wins.
     */
    private fun bindDailyData(it: Daily.Daily?) {
        if (it != null) {
            val dailyList = arrayListOf<DailyWeather>()
            for (i in it.skycon.indices) {
                if (DateUtils.isToday(it.astro[i].date))
                {
                    lifeIndexItem.comfort = it.life_index.comfort[i]
                    lifeIndexItem.coldRisk = it.life_index.coldRisk[i]
                    lifeIndexItem.carWashing = it.life_index.carWashing[i]
                    lifeIndexItem.dressing = it.life_index.dressing[i]
                    lifeIndexItem.ultraviolet = it.life_index.ultraviolet[i]
                    lifeIndexItem.aqi = it.air_quality.aqi[i]
                    lifeIndexItem.skycon = it.skycon[i]
                    selectedCity?.temperature = it.temperature[i].min.toInt().toString() + "~" + it.temperature[i].max.toInt().toString() + "℃"
                    selectedCity?.skycon=it.skycon[i].value
                    val sunriseTime = it.astro[i].sunrise.time
                    val sunsetTime = it.astro[i].sunset.time
                    val isNight = DateUtils.isNight(sunriseTime, sunsetTime)
                    LogUtil.debug("dailyData", "onReceiveRealtime: isNight = $isNight")
                    realtime?.isNight = isNight
                }

                dailyList.add(
                        DailyWeather(
                                it.astro[i].date,
                                it.skycon[i].value,
                                it.temperature[i].max,
                                it.temperature[i].min,
                                it.astro[i],
                                it.temperature[i],
                                it.skycon[i],
                                it.skycon_08h_20h[i],
                                it.skycon_20h_32h[i],
                                it.humidity[i],
                                it.pressure[i],
                                it.air_quality.aqi[i],
                                it.wind[i],
                                it.life_index.ultraviolet[i],
                                it.visibility[i]
                        )
                )
            }

            // The header and the 16-day item hold the same list instance.
            headerItem.dailyList = dailyList
            headerItem.isLoaded = true
            dailyItem.setDaily(dailyList)
            dailyItem.setLoaded(true)

            // Refreshes positions 0 to 2. These positions depend on the order set in initView.
            adapter?.notifyItemRangeChanged(0, 3)
        }
    }

    /**
     * Builds one HourlyWeather per temperature entry, reading skycon, wind and air_quality at the
     * same index. The time shown is characters 11 to 15 of each datetime, and a datetime shorter
     * than 16 characters would throw.
     */
    private fun bindHourlyData(it: Hourly?) {
        if (it != null) {
            var preHourlyWeather: HourlyWeather? = null
            val hourlyList = arrayListOf<HourlyWeather>()
            val currentDate = DateUtils.currentDate()
            // The series may run past one day: the first hour at the current clock time is now.
            val nowIndex = it.temperature.indexOfFirst { t -> t.datetime.substring(11, 16) == currentDate }
            for (i in it.temperature.indices) {
                val date = it.temperature[i].datetime.substring(11, 16)
                val temp = it.temperature[i].value.toInt()
                val skycon = it.skycon[i]
                val weatherText = SkyconUtil.getInfo(it.skycon[i].value).text
                // The entry matching the current clock gets the fixed label instead of its time.
                // When no entry matches, nowIndex is -1 and no entry is relabelled.
                val time = if (i == nowIndex) "现在" else date
                val iconRes = SkyconUtil.getInfo(it.skycon[i].value).icon
                val windDirection = WeatherUtil.getWindDirection(it.wind[i].direction)
                val windSpeed = WeatherUtil.getWindScale(it.wind[i].speed)
                val aqiLevelName = AqiUtil.getAqiLevelName(it.air_quality.aqi[i].value.chn).text
                val chn = it.air_quality.aqi[i].value.chn
                val hourlyWeather = HourlyWeather(
                        temp,
                        skycon,
                        weatherText,
                        time,
                        iconRes,
                        windDirection,
                        windSpeed,
                        aqiLevelName,
                        chn
                )

                // The current hour's skycon replaces the realtime one. If the realtime timestamp
                // is more than an hour old (3,600,000 ms), it is reset to now, given to the header
                // and posted. This is the path that posts stale realtime data, which
                // bindRealtimeData does not post.
                if (i == nowIndex) {
                    realtime?.let { realtime ->
                        realtime.skycon = hourlyWeather.skycon.value
                        if (System.currentTimeMillis() - realtime.time > (60 * 60 * 1000)) {
                            realtime.time = System.currentTimeMillis()
                            headerItem.realtime = realtime
                            EventBus.getDefault().post(realtime)
                        }
                    }
                }

                // Links neighbours so each entry knows the temperatures beside it. The first entry
                // gets no preTemp and the last gets no nextTemp.
                if (preHourlyWeather != null) {
                    preHourlyWeather.nextTemp = hourlyWeather.temp
                    hourlyWeather.preTemp = preHourlyWeather.temp
                }
                hourlyList.add(hourlyWeather)
                preHourlyWeather = hourlyWeather
            }

            headerItem.hourlyList = hourlyList
            headerItem.isLoaded = true

            // Hourly data lives only in the header, so only position 0 is refreshed.
            adapter?.notifyItemChanged(0)
        }
    }

    /**
     * Pushes the whole-degree temperature and skycon to the view model and the city summary. It
     * tags the realtime with placeName and refreshes every adapter position. Only a realtime that
     * has no timestamp (0) or is at most an hour old is posted on the bus, 400 ms later, through
     * home_container's handler.
     */
    private fun bindRealtimeData(realtime: RealTime.Realtime?) {
        if (realtime != null) {
            mViewModel.updateCityWeather(realtime.temperature.toInt(), realtime.skycon, placeName)
            selectedCity?.temperature = realtime.temperature.toInt().toString()+"℃"
            selectedCity?.skycon = realtime.skycon
            realtime.areaCode = placeName
            headerItem.realtime = realtime
            headerItem.placeName = placeName
            headerItem.isLoaded = true
            airQualityItem.airQuality = realtime.air_quality

            adapter?.notifyItemRangeChanged(0, items.size)

            this.realtime = realtime

            if (realtime.time == 0L || System.currentTimeMillis() - realtime.time <= (60 * 60 * 1000)) {
                home_container.postDelayed({ postRealtimeEvent(realtime) }, 400)
            }
        }
    }

    /**
     * Any EventBus subscriber for the realtime type receives this instance.
     */
    private fun postRealtimeEvent(realtime: RealTime.Realtime?) {
        EventBus.getDefault().post(realtime)
    }

    /**
     * Stores the list without a notify, so the alerts show on the header's next rebind.
     */
    private fun bindAlertData(alert: List<*>?) {
        headerItem.alerts = alert
    }


    /**
     * fraction works out to -top / topOffsetPx, limited to 1 after the mask is set. Example:
     * topOffsetPx 300 and top -75 give 0.25. A header off screen, or with a top at or below
     * topOffsetPx, gives 1. The item holder gets the progress and a new callback object on every
     * call.
     */
    private fun updateScrollProgress(llm: LinearLayoutManager) {
        val fraction: Float
        val firstVisiblePos = llm.findFirstVisibleItemPosition()
        if (firstVisiblePos < 0) {
            return
        }
        if (firstVisiblePos == 0) {
            val firstVisibleChildView = llm.findViewByPosition(0) ?: return
            val offset = firstVisibleChildView.top
            val topOffset = topOffsetPx

            fraction = if (offset < topOffset) {
                1 - ((offset + topOffset).toFloat()) / topOffset
            } else {
                1f
            }
        } else {
            fraction = 1f
        }
        scrollProgress = fraction
        cityDetailListener?.takeIf { it.isCurrentFragment(this) }?.setMaskAlpha(fraction.coerceAtMost(1f))
        if (fraction >= 1f) {
            scrollProgress = 1f
        }
        adapter?.getItemHolder()?.setScrollProgress(scrollProgress)
        adapter?.getItemHolder()?.setCallback(ItemHolderCallback())
    }


    /**
     * Always true, so the parent list never hands touch handling to the child.
     */
    private fun isParentScrollEnabled() = true

    /**
     * Set in setupRecyclerView. Until then the notify calls in the binders do nothing.
     */
    var adapter: MultiTypeAdapter? = null
            private set

    /**
     * Declares no members of its own.
     */
    class ItemHolderCallback : ItemHolder.Callback

    @Subscribe
    fun bannerEvent(event: BannerEvent) {
        throw NullPointerException()
    }

    /**
     * If more than 2 minutes have passed since the last request, this closes any refresh in
     * progress and starts a new one. That runs locateAndRefresh through the listener set in
     * setupRefreshListener.
     */
    @Subscribe
    fun onActivityResume(event: ActivityResumeEvent) {
        LogUtil.debug(this::class.java.name, "onActResumeEvent")
        if (System.currentTimeMillis() - lastRefreshTime > (2 * 60 * 1000)) {
            hideRefresh()
            home_container.autoRefresh()
        }
    }

    private fun hideRefresh() {
        if (home_container.isRefreshing) {
            home_container.finishRefresh()
        }
    }

    /**
     * The isRegistered check stops a second register call for the same subscriber, which EventBus
     * rejects with an exception.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Reports this page's index and replays the header fraction. A refresh still running after
     * more than 2 minutes is closed first. autoRefresh is called on every resume whatever the age.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.debug(this::class.java.name, "onResume$placeName")
        cityDetailListener?.onPageIndex(position)
        pageCallback?.onHeaderFractionChanged(headerFraction)
        if (System.currentTimeMillis() - lastRefreshTime > (2 * 60 * 1000)) {
            hideRefresh()
        }
        home_container.autoRefresh()
    }

    /**
     * Replays the stored header fraction to pageCallback each time the page becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.debug("CityDetailFrgmt", "city=$placeName visibility=$isVisibleToUser")
        if (isVisibleToUser){
            pageCallback?.onHeaderFractionChanged(headerFraction)
        }
    }

    private fun setupRefreshListener() {
        home_container.setOnRefreshListener { locateAndRefresh() }
    }

    /**
     * Pages that are not a location city, and pages with no city, request with their stored
     * coordinates. A location city with location turned off does the same. Otherwise a location
     * fix runs first.
     */
    private fun locateAndRefresh() {
        //定位功能
        if (selectedCity == null || selectedCity?.isLocation == false) {
            requestWeatherData()
            return
        }

        // When location is disabled for a location city, the request uses the previous coordinates and name.
        if (!MmkvUtil.isLocationEnabled()) {
            requestWeatherData()
        } else {
            MainApp.getInstance().locationUtil.startLocation(object : LocationUtil.LocationCallback {
                override fun onLocationSuccess(aMapLocation: AMapLocation) {
                    // On success, the new name and coordinates replace the fields and the shared
                    // city. The name is also written to AppSettings.userToken. The request is
                    // sent, and then the location is posted on the bus.
                    placeName = aMapLocation.locationName
                    lng = aMapLocation.longitude.toString()
                    lat = aMapLocation.latitude.toString()
                    selectedCity?.address = placeName
                    selectedCity?.adCode = aMapLocation.adCode
                    selectedCity?.lng = lng
                    selectedCity?.lat = lat
                    AppSettings.userToken = placeName
                    requestWeatherData()
                    EventBus.getDefault().post(aMapLocation)
                }

                // On failure, the request goes out with the coordinates already held.
                override fun onLocationFailed() {
                    requestWeatherData()
                }
            })
        }
    }


    /**
     * With an empty placeName, no request is sent and lastRefreshTime stays unchanged, so the next
     * resume tries again. Otherwise it stamps the time, publishes the name to the view model and
     * sends the request. The spinner is closed right after the request is issued.
     */
    private fun requestWeatherData() {
        LogUtil.debug("CityDetailFragment","request data mPlaceName="+placeName)
        if (placeName.isEmpty()) {
            hideRefresh()
            return
        }
        lastRefreshTime = System.currentTimeMillis()
        mViewModel.placeName.value = placeName
        mViewModel.requestWeather(lng, lat, placeName)
        hideRefresh()
    }


    /**
     * Turns off predictive item animations. A layout pass that throws IndexOutOfBoundsException is
     * logged and skipped instead of crashing the app.
     */
    class LinearLM : LinearLayoutManager {
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }

        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        ) {
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                LogUtil.info("TAG", "meet a IOOBE in RecyclerView")
            }
        }


    }
}
