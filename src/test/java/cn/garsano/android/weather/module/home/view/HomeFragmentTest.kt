package cn.garsano.android.weather.module.home.view

import android.widget.TextView
import app.state.Status
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.module.app.AppViewModel
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.CityPageFixture.Companion.allowLocationAt
import cn.garsano.android.weather.module.CityPageFixture.Companion.idle
import cn.garsano.android.weather.module.CityPageFixture.Companion.waitUntil
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.network.ServiceCreator
import cn.garsano.weather.sy.R
import cn.landarix.lunar.app.fragment.WeatherFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.WeatherCalculator
import standin.server.WeatherServer
import java.time.Clock
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val clock = Clock.fixed(java.time.Instant.now(), java.time.ZoneId.systemDefault())
    private val calculator = WeatherCalculator(clock)
    private var server: WeatherServer? = WeatherServer(calculator).start(0)
    private lateinit var activity: MainActivity

    private val harbin = city("哈尔滨市南岗区", "126.65", "45.75")

    private fun city(address: String, lng: String, lat: String) = SelectedCity(
        isLocation = false, adCode = "0", province = "", city = "", lng = lng, lat = lat, address = address)

    private fun start(vararg cities: SelectedCity) {
        server?.let { System.setProperty(ServiceCreator.BASE_URL_PROP, it.baseUrl()) }
        val followed = BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)
        cities.forEach { followed.updateCurrentCity(it) }
        followed.updateSelectedIndex(0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty(ServiceCreator.BASE_URL_PROP)
        WeatherMmkv.setWeatherCacheEnabled(true)
    }

    private fun page(position: Int): WeatherFragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeFragment>().single().childFragmentManager.fragments
            .filterIsInstance<WeatherFragment>().single { it.arguments?.getInt("position") == position }

    private fun headerTemp(position: Int): String? = page(position).rootView
        .findViewById<TextView?>(R.id.home_item_top_realtime_temp)?.text?.toString()

    private fun expected(c: SelectedCity): JsonObject =
        calculator.weatherMixed(c.lng.toDouble(), c.lat.toDouble(), clock.millis())

    private fun realtimeTemp(c: SelectedCity) =
        expected(c)["realtime"].asJsonObject["temperature"].asDouble.roundToInt().toString()

    @Test
    fun theFollowedCityShowsTheTemperatureAndFifteenDaysTheServerComputedForIt() {
        start(harbin)
        waitUntil { !headerTemp(0).isNullOrEmpty() && page(0).adapter!!.itemCount == 4 }

        assertEquals("哈尔滨市南岗区", activity.findViewById<TextView>(R.id.tvPlaceName).text.toString())
        assertEquals(realtimeTemp(harbin), headerTemp(0))
        val first = expected(harbin)["daily"].asJsonObject["temperature"].asJsonArray[0].asJsonObject
        assertEquals("${first["min"].asDouble.toInt()}°",
            page(0).rootView.findViewById<TextView>(R.id.home_item_top_temp_min).text.toString())
        val list = page(0).rootView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(2)
        idle()
        val dayList = list.findViewHolderForAdapterPosition(2)!!.itemView.let { row ->
            (row as android.view.ViewGroup).getChildAt(1).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView16days)
        }
        assertEquals(15, dayList.adapter!!.itemCount)
        assertEquals("${first["min"].asDouble.toInt()}~${first["max"].asDouble.toInt()}°",
            dayList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_wendu).text.toString())
    }

    private fun hourSky(c: SelectedCity, i: Int) = WeatherUtil.getWeatherText(
        expected(c)["hourly"].asJsonObject["skycon"].asJsonArray[i].asJsonObject["value"].asString)

    /** The text of the header's view [id], once the page's list has settled. */
    private fun header(id: Int): String {
        val list = page(0).rootView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitUntil { !list.isAnimating }
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun theHeaderShowsTheSkyOfThisHourNotOfTheSameHourTomorrow() {
        // the server answers 48 hours: a place where this hour's sky and tomorrow's differ
        val c = (0 until 100).map { city("测试$it", "${100 + it * 0.37}", "30.6") }.first { hourSky(it, 0) != hourSky(it, 24) }
        start(c)
        waitUntil { page(0).mViewModel.hourly.value != null }

        assertEquals(hourSky(c, 0), header(R.id.home_item_top_realtime_skycon))
    }

    @Test
    fun aRefreshedHeaderKeepsTheTildeBetweenTodaysMinAndMax() {
        start(harbin)
        waitUntil { page(0).mViewModel.hourly.value != null }
        val first = page(0).mViewModel.realtime.value
        page(0).rootView.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.home_container).autoRefresh()
        waitUntil { page(0).mViewModel.realtime.value !== first }

        assertEquals("~", header(R.id.home_item_top_temp_desc))
    }

    @Test
    fun aCityTheServerRejectsLeavesItsPageInTheErrorState() {
        start(city("无效坐标", "200", "abc"))
        waitUntil { page(0).currentStatus == Status.ERROR }

        assertEquals("", headerTemp(0) ?: "")
        assertEquals(4, page(0).adapter!!.itemCount)
    }

    @Test
    fun withTheWeatherCacheOnAnUnreachableServerStillShowsTheLastWeather() {
        start(harbin)
        waitUntil { !headerTemp(0).isNullOrEmpty() }
        server!!.stop()
        server = null

        start(harbin)
        waitUntil { page(0).currentStatus == Status.ERROR }
        assertEquals(realtimeTemp(harbin), headerTemp(0))
    }

    @Test
    fun withTheWeatherCacheOffAnUnreachableServerShowsNoWeather() {
        start(harbin)
        waitUntil { !headerTemp(0).isNullOrEmpty() }
        WeatherMmkv.setWeatherCacheEnabled(false)
        server!!.stop()
        server = null

        start(harbin)
        waitUntil { page(0).currentStatus == Status.ERROR }
        assertEquals("", headerTemp(0) ?: "")
    }

    @Test
    fun aFixThatLandsAfterSwipingOnKeepsTheNameOfTheCityOnScreen() {
        // a located city with its fix in 南山区
        allowLocationAt(113.94, 22.53)
        start(city("南山区", "113.94", "22.53").copy(isLocation = true), harbin)
        waitUntil { page(0).mViewModel.realtime.value != null }
        val first = page(0).mViewModel.realtime.value
        // pulled to refresh (the located page locates again), then swiped on before the fix lands
        page(0).rootView.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.home_container).autoRefresh()
        activity.findViewById<CustomerViewPager2>(R.id.home_viewpager).setCurrentItem(1)
        waitUntil { page(0).mViewModel.realtime.value !== first }

        assertEquals("哈尔滨市南岗区", activity.findViewById<TextView>(R.id.tvPlaceName).text.toString())
    }
}
