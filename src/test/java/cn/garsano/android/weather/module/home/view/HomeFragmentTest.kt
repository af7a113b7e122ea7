package cn.garsano.android.weather.module.home.view

import android.os.Looper
import android.widget.TextView
import app.state.Status
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.module.app.AppViewModel
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.network.ServiceCreator
import cn.garsano.weather.sy.R
import cn.landarix.lunar.app.fragment.WeatherFragment
import com.google.gson.JsonObject
import com.zhpan.indicator.IndicatorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.WeatherCalculator
import standin.server.WeatherServer
import java.time.Clock
import java.time.Duration
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val clock = Clock.fixed(java.time.Instant.now(), java.time.ZoneId.systemDefault())
    private val calculator = WeatherCalculator(clock)
    private var server: WeatherServer? = WeatherServer(calculator).start(0)
    private lateinit var activity: MainActivity

    private val harbin = city("哈尔滨市南岗区", "126.65", "45.75")
    private val guangzhou = city("广州市天河区", "113.36", "23.13")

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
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

    @Test
    fun pagingToTheSecondCityShowsItsOwnNameAndWeather() {
        start(harbin, guangzhou)
        waitUntil { !headerTemp(0).isNullOrEmpty() }
        activity.findViewById<cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2>(R.id.home_viewpager)
            .setCurrentItem(1)
        waitUntil { !headerTemp(1).isNullOrEmpty() }

        assertEquals("广州市天河区", activity.findViewById<TextView>(R.id.tvPlaceName).text.toString())
        assertEquals(realtimeTemp(guangzhou), headerTemp(1))
        assertEquals(realtimeTemp(harbin), headerTemp(0))
        assertEquals(1, activity.findViewById<IndicatorView>(R.id.indicator_view).currentPosition)
        assertEquals(3, activity.findViewById<IndicatorView>(R.id.indicator_view).pageSize)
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
}
