/*
 * Shows a horizontal pager of weather pages over an animated weather background, with one
 * WeatherFragment per selected city and a trailing add-city page. The app view model's city list
 * drives bindCities, which builds the pages and the indicator. Page changes then pass through
 * PageChangeListener into updateCurrentCity, which sets the place name, location icon and
 * background and stores the city in AppSettings. bgEntityMap is the shared state: EventBus
 * realtime events fill it by area code, and updateWeatherBg reads it by the stored city name. The
 * lateinit views and the background controller are set in initView and used by every later step.
 */
package cn.garsano.android.weather.module.home.view

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.util.AppSettings
import app.getAppEventViewModel

import app.background.WeatherBackgroundController

import cn.garsano.android.weather.anim.view.gyroscope.GyroscopeLottie
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.setClickListener
import cn.garsano.android.weather.common.setPages
import cn.garsano.android.weather.common.util.ColorUtil
import cn.garsano.android.weather.common.util.DeviceUtil
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2
import cn.garsano.android.weather.databinding.HomeFragmentBinding
import cn.garsano.android.weather.model.AnimBgSwitch
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.model.UpdateBgEntity
import cn.garsano.android.weather.module.home.viewmodel.HomeViewModel
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.landarix.lunar.app.fragment.WeatherFragment
import cn.garsano.weather.sy.R

import com.airbnb.lottie.LottieAnimationView
import com.amap.api.location.AMapLocation
import com.zhpan.indicator.IndicatorView

import executor.BackgroundExecutor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment :
    BaseLifeCycleFragment<HomeViewModel, HomeFragmentBinding>(), WeatherBackgroundController.BackgroundCallback {
    private lateinit var animationHelper: WeatherBackgroundController
    private lateinit var weatherMask: FrameLayout
    private lateinit var weatherDescView: TextView
    private lateinit var placeNameView: TextView
    private lateinit var viewPager: CustomerViewPager2
    private lateinit var indicatorView: IndicatorView
    /**
     * Last page chosen in the pager, starting at 0; isCurrentFragment indexes fragments with it,
     * and a location refresh redraws that page.
     */
    private var selectedIndex = 0
    /**
     * Callbacks handed to each WeatherFragment so it can drive the shared mask, the description
     * overlay and pager swiping.
     */
    private val cityDetailListener: DetailViewTypes.Listener = object :
        DetailViewTypes.Listener {
        override fun onPageIndex(page: Int) {
            // no-op
        }

        override fun onOffsetChanged(offset: Float) {
            super.onOffsetChanged(offset)
        }

        // True only for the fragment at selectedIndex, so pages that are off screen can tell they
        // are not the one shown.
        override fun isCurrentFragment(fragment: WeatherFragment): Boolean = fragment == fragments[selectedIndex]

        override fun setMaskAlpha(alpha: Float) {
            weatherMask.alpha = alpha
        }

        // A non-null description shows the overlay and locks swiping so the pager stays on this
        // page; null hides it and unlocks swiping.
        override fun showWeatherDesc(wd: String?) {
            if (wd == null) {
                weatherDescView.visibility = GONE
                viewPager.isUserInputEnabled = true
            } else {
                weatherDescView.visibility = VISIBLE
                weatherDescView.text = wd
                viewPager.isUserInputEnabled = false
            }
        }
    }

    private val cityNames = arrayListOf<String?>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Background state per city key; the add-city label and the realtime area codes share this
     * map, and updateWeatherBg looks entries up by the stored city name.
     */
    private val bgEntityMap = hashMapOf<String, UpdateBgEntity>()

    private fun updateCurrentCity(position: Int) {
        val cities = getAppViewModel().cities.value
        // Positions outside the city list fall to null, such as the add-city page at index
        // cities.size. The label then becomes the add-city text, the location icon hides and that
        // key's background is used; with two cities, position 2 takes this path.
        val selected = when {
            cities != null
                    && position >= 0 && position < cities.size -> getAppViewModel()
                .cities
                .value?.get(position)

            else -> null
        }
        val city = selected?.address ?: "添加城市"
        selected?.let {
            // Only a real city is saved, so on the add-city page the stored city stays the last
            // one chosen.
            saveCurrentCity(it.address, it.lng, it.lat, it.isLocation)
        }
        placeNameView.text = city
        rootView?.findViewById<ImageView>(R.id.ivLocation)?.visibility =
            if (selected?.isLocation == true) {
                VISIBLE
            } else {
                GONE
            }
        updateWeatherBg(city)
        // Each page change clears any description overlay and unlocks swiping, whatever the
        // previous page left set.
        weatherDescView.visibility = GONE
        viewPager.isUserInputEnabled = true
    }

    /**
     * Rebuilds the page list from scratch: one WeatherFragment per city, given its position as
     * index, then the add-city page last. With three cities the pager and the indicator get four
     * pages.
     */
    private fun bindCities(cities: ArrayList<SelectedCity>) {
        fragments.clear()
        if (cities.isNotEmpty()) {
            cities.forEachIndexed { index, selectedCity ->
                cityNames.add(selectedCity.address)
                val fragment = WeatherFragment.newInstance(index)
                fragment.setCityDetailListener(cityDetailListener)
                fragments.add(fragment)
            }
            val first = cities[0]
            placeNameView.text = first.address
            updateWeatherBg(first.address)
            saveCurrentCity(first.address, first.lng, first.lat, first.isLocation)
        }
        // Fixed background for the add-city page, matched by the fallback label in
        // updateCurrentCity.
        bgEntityMap["添加城市"] = UpdateBgEntity().apply {
            skycon = "PARTLY_CLOUDY_DAY"
            animStatus = 2
        }
        fragments.add(AddCityPageFragment())
        viewPager.setPages(this, fragments)
        viewPager.addPageChangeListener(PageChangeListener())
        val selectedColor = ColorUtil.getColor(requireContext(), R.color.white_30)
        val unselectedColor = ColorUtil.getColor(requireContext(), com.torvalia.gm.R.color.white)
        indicatorView.setSliderColor(selectedColor, unselectedColor).setSliderWidth(
            resources.getDimension(
                R.dimen.safe_padding
            )
        ).setSliderHeight(resources.getDimension(R.dimen.safe_padding))
            .setSlideMode(0).setIndicatorStyle(0)
        // pageSize counts the add-city page too, so the indicator has as many dots as the pager
        // has pages.
        val indicatorOptions = indicatorView.mIndicatorOptions.apply {
            pageSize = fragments.size
        }
        indicatorView.setIndicatorOptions(indicatorOptions)
        indicatorView.notifyDataChanged()
        // Restores the page chosen before, defaulting to the first; the indicator is moved by hand
        // to match.
        val selectCityIndex = getAppViewModel().selectedIndex.value ?: 0
        viewPager.setCurrentItem(selectCityIndex)
        indicatorView.onPageSelected(selectCityIndex)
    }

    private fun initWeatherAnim() {
        // Runs only while setting_switch_anim_operate is false or absent; once it is true, the
        // stored animation setting is left alone.
        if (!MmkvUtil.getBoolean("setting_switch_anim_operate", false)) {
            // Turn the animated background off on devices that are not high-end
            val highEnd = DeviceUtil.isHighEndDevice(context)
            if (!highEnd) {
                MmkvUtil.putBoolean("setting_switch_anim", highEnd)
            }
        }
        // The controller draws onto these seven views from the fragment layout, so rootView must
        // already be inflated.
        animationHelper = WeatherBackgroundController(
            activity,
            rootView.findViewById<ImageView>(R.id.iv_weather_bg_def),
            rootView.findViewById<FrameLayout>(R.id.weather_rootview),
            rootView.findViewById<LottieAnimationView>(R.id.main_weather_fore),
            rootView.findViewById<GyroscopeLottie>(R.id.weather_lottie_view),
            rootView.findViewById<ImageView>(R.id.main_weather_perview),
            rootView.findViewById<ImageView>(R.id.main_weather_bg)
        )
        // Registered so the controller can report background changes; onBackgroundChanged ignores
        // them here.
        animationHelper.setCallback(this)
    }

    private fun initClickListeners() {
        placeNameView.setClickListener {
            openChoosePlace(it!!)
        }
        rootView.findViewById<View>(R.id.ivMore).setClickListener {
            openAbout(it!!)
        }
    }

    private fun saveCurrentCity(address: String, lng: String, lat: String, isLocate: Boolean) {
        // An empty address returns before anything is stored, so AppSettings keeps the previous
        // city.
        if (TextUtils.isEmpty(address)) {
            return
        }
        LogUtil.debug(
            "weather", "setCurrentCity   name=" + address
                    + " ,isLocate=" + isLocate
        )
        // The current city is kept in AppSettings: address in userToken, lng in deviceId, lat in
        // channelId, isLocate in privacyAgreed. Later steps read userToken back as the background
        // key.
        AppSettings.run {
            userToken = address
            deviceId = lng
            channelId = lat
            privacyAgreed = isLocate
        }
    }

    private fun updateWeatherBg(city: String) {
        val bgEntity = bgEntityMap[city]
        LogUtil.debug("weather", "updateWeatherAnimBg==> city=$city bgEntity=$bgEntity")
        // With no entry for the city yet, the current background stays until a realtime event
        // fills one in.
        if (bgEntity != null)
            animationHelper.showBackground(bgEntity)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Observers are bound to the view lifecycle, so they end with the view and are set up
        // again when it is rebuilt.
        getAppViewModel().cities.observe(viewLifecycleOwner) {
            onCitiesUpdated(it)
        }

        getAppEventViewModel(requireActivity()).scrollToCurrent.observe(viewLifecycleOwner) {
            scrollToCurrentPage(it)
        }
    }

    private fun onCitiesUpdated(cities: ArrayList<SelectedCity>) {
        LogUtil.debug("HomeFragment", "mSelectedCities on update $cities")
        // An empty list sends the user to the add-city screen, yet bindCities still runs, so the
        // pager holds only the add-city page.
        if (cities.isEmpty()) {
            rootView?.findViewById<View>(R.id.home_normal_view)?.let {
                navigate(it, R.id.homeFragment, R.id.addCityFragment)
            }
            placeNameView.text = ""
        } else {
            LogUtil.log("-------------loadGMInterstitialFull delay")
            // The interstitial is requested 8300 ms after a non-empty list arrives.
            BackgroundExecutor.runDelayed(
                Runnable { this.loadInterstitialAd() }, 8300
            )
        }
        bindCities(cities)
        showSuccess()
    }

    private fun loadInterstitialAd() {
        // The activity is read again when the delayed task runs, since the fragment may have
        // detached during the wait; a non-null host is cast to MainActivity.
        if (activity != null) {
            (activity as MainActivity).loadGMInterstitialFull()
        }
        LogUtil.log("-------------loadGMInterstitialFull start")
    }

    override fun initView() {
        super.initView()
        // The view is made again on each return to home while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Views are found before initClickListeners and initWeatherAnim run, because both use
        // them.
        weatherMask = rootView.findViewById(R.id.flWeatherMask)
        weatherDescView = rootView.findViewById(R.id.tvWeatherDesc)
        viewPager = rootView.findViewById(R.id.home_viewpager)
        indicatorView = rootView.findViewById(R.id.indicator_view)
        placeNameView = rootView.findViewById(R.id.tvPlaceName)
        initClickListeners()
        setHasOptionsMenu(true)
        initWeatherAnim()
    }

    private fun scrollToCurrentPage(scroll: Boolean?) {
        // Only an explicit true scrolls; the !! assumes the view model already holds a selected
        // index.
        if (scroll == true) {
            val currentIndex = getAppViewModel().selectedIndex.value!!
            viewPager.setCurrentItem(currentIndex, true)
        }
    }

    override fun onBackgroundChanged(background: Int) {}

    override fun onResume() {
        super.onResume()
        animationHelper.resumeBackground()
        // Reapplies the background of the city that saveCurrentCity last stored.
        updateWeatherBg(AppSettings.userToken)
    }

    override fun onDestroy() {
        super.onDestroy()
        // pauseAll runs only when the fragment itself is destroyed, while onPause and onResume
        // pause and resume the background on every visibility change.
        animationHelper.pauseAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter when the view goes lets the pager release its pages; bindCities
        // sets a new one for the next view.
        viewPager.adapter = null
    }

    override fun onPause() {
        super.onPause()
        animationHelper.pauseBackground()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAnimSwitch(event: AnimBgSwitch) {
        // A change to the animation switch redraws the current city's background from bgEntityMap.
        updateWeatherBg(AppSettings.userToken)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRealtime(event: RealTime.Realtime) {
        LogUtil.debug("weather", "onReceiveRealtime:$event")
        LogUtil.debug("weather", "bgEntityMap.keys=${bgEntityMap.keys}")
        // Events older than one hour (3600000 ms) are ignored.
        if (System.currentTimeMillis() - event.time > 3600000) {
            return
        }
        // An area code with no entry yet gets a new one with animStatus 2.
        val bgEntity = bgEntityMap[event.areaCode] ?: UpdateBgEntity().apply {
            animStatus = 2
            areaCode = event.areaCode
        }
        bgEntity.skycon = event.skycon
        // Night is set only when the sky code contains night, in any letter case, and the event
        // also reports night. CLEAR_NIGHT with isNight true gives true; CLEAR_DAY with isNight
        // true gives false.
        bgEntity.isNight = event.skycon.contains("night", true) && event.isNight
        bgEntityMap[event.areaCode] = bgEntity
        // The map is always updated, but the screen is redrawn only when the area code equals the
        // stored current city.
        if (bgEntity.areaCode == AppSettings.userToken) {
            updateWeatherBg(bgEntity.areaCode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLocation(event: AMapLocation) {
        // Refreshes the page that is on screen.
        updateCurrentCity(selectedIndex)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }

    private fun openChoosePlace(it: View) {
        navigate(it, R.id.homeFragment, R.id.action_homeFragment_to_choosePlaceFragment)
    }

    private fun openAbout(it: View) {
        navigate(it, R.id.homeFragment, R.id.action_homeFragment_to_aboutFragment)
    }

    private inner class PageChangeListener :
        CustomerViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * The view model index is saved and the city is shown before selectedIndex changes, and
         * the indicator is updated last.
         */
        override fun onPageSelected(position: Int) {
            getAppViewModel().updateSelectedIndex(position)
            updateCurrentCity(position)
            selectedIndex = position
            indicatorView.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Scroll state is passed to the indicator so its slider follows drags.
            indicatorView.onPageScrollStateChanged(state)
        }
    }
}
