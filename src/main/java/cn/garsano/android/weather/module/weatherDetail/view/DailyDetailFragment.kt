/*
 * Shows a day-by-day weather detail screen for the current city, with a swipeable page per day and
 * a tab strip of day cards kept in step with it. initData reads the date to open on and asks the
 * view model for daily weather. The mDailyList observer keeps at most 15 days, builds one
 * WeatherDetailFragment per day, creates the pager adapter and page callback, then updateUI
 * rebuilds the tabs, attaches the adapter and jumps to selectedIndex. mDay16List, weatherFragList
 * and the tab strip all share one index per day, because the pages and tabs are built from the
 * list in the same order. initView sets up the title, back button, host tab bar and one-time
 * analytics events.
 */
package cn.garsano.android.weather.module.weatherDetail.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.garsano.weather.sy.R
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.CurrentCity
import cn.garsano.android.weather.common.UMENG
import cn.garsano.android.weather.common.navigateUp
import cn.garsano.android.weather.common.onSingleClick
import cn.garsano.android.weather.common.util.DateTimeUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.WeatherUtils
import cn.garsano.android.weather.common.widget.MarqueeTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import cn.garsano.android.weather.constants.EventLogType
import cn.garsano.android.weather.databinding.FragmentDailyDetailBinding
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.weatherDetail.adapter.DetailFragAdapter
import cn.garsano.android.weather.module.weatherDetail.callback.WeatherDetailCallback
import cn.garsano.android.weather.module.weatherDetail.viewmodel.DailyDetailViewModel
import com.bytedance.applog.AppLog
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import java.util.Date
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Acts as the WeatherDetailCallback for its pages, so a page can report a scroll alpha that
 * onChildScroll applies to the top title.
 */
class DailyDetailFragment : BaseLifeCycleFragment<DailyDetailViewModel, FragmentDailyDetailBinding>() ,WeatherDetailCallback{


    private  val TAG= javaClass.simpleName
    /**
     * Read from the "hideTab" argument in initView; when true the host's tab bar is hidden and the
     * back button shown, and onStop shows the tab bar again.
     */
    private var hideMainTab: Boolean = false
    private var isReset = false
    private var isSelectCurDate = false


    /**
     * Day the pager should open on, built from the "date" argument as epoch milliseconds; a
     * missing key gives Date(0), and with no arguments it stays null.
     */
    private var mSelectDate: Date? = null
    private var mPublishTime: String? = null
    /**
     * When set, today's tab shows this realtime icon and description instead of the daily forecast
     * values.
     */
    private var mRealTimeWeatherBean: RealTime.Realtime? = null
    private var mTemperature: String? = null
    private var mAreaCode:String?=null
    /**
     * Captured from CurrentCity when the fragment is created; updateLocationIcon writes it into
     * the title, replacing the text initView set just before.
     */
    private var cityName: String? = CurrentCity.cityName
    private var mIsLocationCity = false
    private val temperatureKey = "temperature"
    private val areaCodeKey = "areaCode"
    private val cityNameKey = "cityName"
    private val dateKey = "date"
    /**
     * Holds at most 15 days despite its name; entry i backs page weatherFragList[i] and tab i.
     */
    private val mDay16List = arrayListOf<DailyWeather>()
    private var mAdapter: DetailFragAdapter? = null

    private val weatherFragList = arrayListOf<WeatherDetailFragment>()


    /**
     * Page to show after data loads; set from the matching date in initFragment, by tab clicks and
     * by page selection, and applied in updateUI.
     */
    private var selectedIndex = 0
    private var commonNavigator: CommonNavigator?=null
    override fun initData() {


        arguments?.let {
            // getLong returns the default 0 when the key is absent.
            mSelectDate = Date(it.getLong(dateKey, 0))
            Log.d(TAG, "date=$mSelectDate")

        }


        // The list this screen renders comes back through the mDailyList observer in
        // initDataObserver, which does the rest of the setup.
        mViewModel.load15Weather(CurrentCity.cityName)
    }

    /**
     * Forwards an event type to MainActivity's eventLog only when the host is a MainActivity; any
     * other host drops the event.
     */
    private fun privateEvent(type:EventLogType){

       when(activity){
           is MainActivity ->{
               (activity as MainActivity).eventLog(type)
           }
       }
    }

    override fun initDataObserver() {
        mViewModel.mRealTimeData.observe(this, androidx.lifecycle.Observer {

        })

        mViewModel.mHourlyData.observe(this, androidx.lifecycle.Observer {

        })

        mViewModel.mDailyData.observe(this,androidx.lifecycle.Observer{
            Log.d(TAG,"mDailyData changed ==>$it")


        })

        // An empty list changes nothing on screen, but the refresh is still finished first.
        mViewModel.mDailyList.observe(this, androidx.lifecycle.Observer {

            finishRefresh()

            Log.d(TAG,"mDailyData changed ==>${it}")
            if (it.isNotEmpty()) {
                mDay16List.clear()

                // Only the first 15 days are shown
                if (it.size > 15) {
                    // For example, 16 days give indexes 0 to 14; subList is only a view, and
                    // addAll copies its elements into mDay16List.
                    mDay16List.addAll(it.subList(0, 15))
                } else {

                    mDay16List.addAll(it)
                }

                // Order matters: initViewPager hands weatherFragList to the adapter, so the list
                // is filled first, and updateUI does nothing until mAdapter exists.
                initFragment()
                initViewPager()

                updateUI()


            }
        })


    }

    override fun initView() {
        super.initView()



       showSuccess()

        // Pads the top container by the status bar height so the content sits below it.
        val mStatusBar = requireView().findViewById<LinearLayout>(R.id.ll_out)

        mStatusBar.addStatusBarTopPadding()

        val tv_title = requireView().findViewById<MarqueeTextView>(R.id.tv_title)

        // Without the title view the rest of the setup, including the tab strip, is skipped.
        if (tv_title == null) {
            return
        }
        hideMainTab = arguments?.getBoolean("hideTab", false) ?: false


        // An active-days value of 1 sends the second-day event, 0 the first-start event, and any
        // other value sends nothing.
        when(MmkvUtil.getActiveDays()){
            1->{
                event12()
            }
            0->{
                event2()
            }
        }




        requireView().findViewById<ImageView>(R.id.image_back).onSingleClick { navigateUp(it) }
        if (hideMainTab){
            // The cast accepts a null activity, but a host of another type would throw here.
            with(activity as MainActivity?){
                this?.hideTab()
            }


            requireView().findViewById<ImageView>(R.id.image_back).visibility=View.VISIBLE
        }else{

            requireView().findViewById<ImageView>(R.id.image_back).visibility=View.GONE
        }


        requireView().findViewById<MarqueeTextView>(R.id.tv_title).text =
            CurrentCity.cityName
        updateLocationIcon(CurrentCity.isLocate)
        // Pull-to-refresh and auto load-more are off; finishRefresh is still called when data
        // arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener() {
        }
        // At this point the list is usually empty, giving zero tabs; updateUI rebuilds the
        // navigator once days arrive.
        initMagicIndicator()
    }

    /**
     * The stored flag is set after sending, so this event goes out at most once while the flag
     * stays stored.
     */
    private fun event2() {
        if (!MmkvUtil.getBoolean("on_start_weather_detail_page", false)) {
            AppLog.onEventV3("on_start_weather_detail_page")
            UMENG.log("on_start_weather_detail_page")
            MmkvUtil.putBoolean("on_start_weather_detail_page", true)
            Log.e(tag,"log event ---------->on_start_weather_detail_page")
        }
    }


    private fun event12() {
        if (!MmkvUtil.getBoolean("on_start_weather_detail_page_2", false)) {
            AppLog.onEventV3("on_start_weather_detail_page_2")
            UMENG.log("on_start_weather_detail_page_2")
            MmkvUtil.putBoolean("on_start_weather_detail_page_2", true)
            Log.e(tag,"log event ---------->on_start_weather_detail_page2")
        }
    }

    /**
     * Restores the host's tab bar only when this screen hid it.
     */
    override fun onStop() {
        super.onStop()
        if (hideMainTab){
            with(activity as MainActivity?){
                this?.showTab()
            }

        }
    }
    var isLogActive = false
    var isFinish = true
    /**
     * requireView throws if the fragment has no view when this runs.
     */
    fun finishRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    private fun updateLocationIcon(isLocate: Boolean) {
        if (isLocate) {
            val drawable = resources.getDrawable(R.mipmap.locate_white, null)
            // Both width and height use minimumWidth, so the icon is drawn square at the
            // drawable's width.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
            requireView().findViewById<MarqueeTextView>(R.id.tv_title).setCompoundDrawables(
                null, null,
                drawable, null
            )

        } else {

            requireView().findViewById<MarqueeTextView>(R.id.tv_title).setCompoundDrawables(
                null, null,
                null, null
            )
        }
        requireView().findViewById<MarqueeTextView>(R.id.tv_title).text=
            cityName

    }


    /**
     * Creates the adapter without attaching it; updateUI sets it on the pager. Each call registers
     * another page callback on the same pager.
     */
    private fun initViewPager() {
        mAdapter = DetailFragAdapter(weatherFragList, lifecycle, childFragmentManager)
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator)?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator)
                    ?.onPageScrolled(position, positionOffset, positionOffsetPixels)


            }

            // Keeps the tab strip, both index fields, the background and the title alpha in step
            // with the page now shown.
            override fun onPageSelected(position: Int) {

                super.onPageSelected(position)

                requireView().findViewById<MagicIndicator>(R.id.magicIndicator)?.onPageSelected(position)
                currentScrollTab = position
                selectedIndex = position

                // mDay16List and weatherFragList are filled together in initFragment, so the size
                // check on the fragment list also bounds the day lookup.
                if (weatherFragList.isNotEmpty() && weatherFragList.size > position) {
                    setWeatherBg(mDay16List[position]!!)
                    onChildScroll(weatherFragList[position].alpha)
                }
            }
        })

    }




    /**
     * Runs only once the indicator, pager and adapter all exist.
     */
    private fun updateUI() {
        if (requireView().findViewById<MagicIndicator>(R.id.magicIndicator)!=null &&
            requireView().findViewById<ViewPager2>(R.id.viewPager)!=null && mAdapter!=null) {

            // Rebuilt here so the tab count matches mDay16List.size now that the data has arrived.
            initMagicIndicator()
            requireView().findViewById<ViewPager2>(R.id.viewPager)?.adapter = mAdapter
            // Jumps without animation; for example, if the selected date was the third day, the
            // pager opens on index 2.
            requireView().findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(selectedIndex,false)
            // The listener returns false, so touches still reach the tabs' own click handling.
            requireView().findViewById<MagicIndicator>(R.id.magicIndicator).setOnTouchListener { _, _ ->
                false
            }

        }
    }


    /**
     * For example, if mSelectDate falls on the third day, count is 2 at that entry and
     * selectedIndex becomes 2; if no day matches, selectedIndex keeps its previous value, 0 at
     * first.
     */
    private fun initFragment() {
        if (mDay16List.isEmpty()) return

        weatherFragList.clear()
        var count = 0
        Log.d("", Gson().toJson(mDay16List))
        run {
            mDay16List.forEach { daily ->
                if (DateTimeUtil.isSameDay(daily.date, mSelectDate)) {
                    selectedIndex = count
                    currentScrollTab = count
                }

                val fragment = WeatherDetailFragment()


                val bundle = Bundle()
                bundle.putInt("position", count)
                // A day with a null date throws here through the !! operator.
                bundle.putLong("currentDate", daily.date!!.time)

                fragment!!.setArguments(bundle)
                weatherFragList.add(fragment)
                count++
            }

        }
    }


    private fun setWeatherBg(weather: DailyWeather) {
        // Night backgrounds are used only for today; every other day gets the daytime background
        // for its sky condition.
        val isNight=if (DateTimeUtil.isToday(weather.date)) weather.isNight else false
        val backgroudId = WeatherUtils.getBackgroudFor15Details(weather.skycon.value, isNight)
        requireView().findViewById<View>(R.id.weather_detail_bg).setBackgroundResource(backgroudId)
    }

    /**
     * Builds a fresh navigator each call, so its tab count reflects mDay16List at that moment.
     */
    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, tabs keep their own fixed width and the strip scrolls instead of
        // stretching them to fit the screen.
        commonNavigator!!.isAdjustMode = false
        commonNavigator!!.isFollowTouch=false
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDay16List.size
            }

            override fun getTitleView(context: Context,  index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                val customLayout =
                    LayoutInflater.from(context).inflate(R.layout.detail_daily_item, null)

                val ll_root = customLayout.findViewById<LinearLayout>(R.id.ll_everyday_detail_tab_root)
                val tv_date = customLayout.findViewById<TextView>(R.id.tv_date)
                val tv_weather_condition = customLayout.findViewById<TextView>(R.id.tv_weather_condition)
                val iv_weather_icon = customLayout.findViewById<ImageView>(R.id.iv_weather_icon)

                // Guards the lookup: a tab index beyond the list keeps the inflated layout without
                // day data.
                if (mDay16List.size > index) {
                    val daily = mDay16List[index]
                    val date = daily.date
                    try {
                        val dateMMdd = DateTimeUtil.getDateMMDD(date)
                        val dayInfo = DateTimeUtil.getDayInfo(date)
                        var weatherIcon = 0
                        var weather = ""

                        // Today's tab uses the realtime weather when it is available
                        if (dayInfo.contains("今天") && mRealTimeWeatherBean != null) {
                            weatherIcon = mRealTimeWeatherBean!!.getWeatherSmallIcon()
                            iv_weather_icon.setImageResource(weatherIcon)
                            weather = mRealTimeWeatherBean!!.skyconDesc()
                            tv_weather_condition.text = weather
                        } else {
                            weatherIcon = daily.weatherBigIcon
                            iv_weather_icon.setImageResource(weatherIcon)
                            weather = daily.skyConDesc()
                            tv_weather_condition.text = weather
                        }
                        tv_date.text = dayInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }



                }

                // Each tab is the dp_65 dimension wide and wraps its content in height.
                commonPagerTitleView.setContentView(customLayout, FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp_65).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT))
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Selection is shown by toggling isSelected on the root and each child
                        // view, as no indicator line is drawn.
                        override fun onSelected(index: Int, totalCount: Int) {

                            ll_root.isSelected = true
                            tv_weather_condition.isSelected = true
                            tv_date.isSelected = true
                            iv_weather_icon.isSelected = true

                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            ll_root.isSelected = false
                            tv_weather_condition.isSelected = false
                            tv_date.isSelected = false
                            iv_weather_icon.isSelected = false

                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }


                    }
                // Setting the pager item triggers onPageSelected, which then updates the
                // background and the title alpha.
                commonPagerTitleView.setOnClickListener {
                    selectedIndex = index

                    requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false);
                }


                return commonPagerTitleView
            }

            // Returning null means no indicator line is drawn under the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null

            }


        }
        requireView().findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator
    }

    /**
     * Called by pages through WeatherDetailCallback and from onPageSelected with the chosen page's
     * stored alpha.
     */
    override fun onChildScroll(alpha: Float) {

        requireView().findViewById<View>(R.id.weather_detail_top_title).alpha = alpha
    }

    override fun getLayoutId(): Int=R.layout.fragment_daily_detail
    /**
     * Starts at 1 and is set to the same value as selectedIndex when a date matches or a page is
     * selected.
     */
    var currentScrollTab = 1
}
