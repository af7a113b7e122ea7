package cn.garsano.android.weather.module

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.app.AppViewModel
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.weatherDetail.view.DailyDetailFragment
import cn.garsano.android.weather.module.weatherDetail.view.WeatherDetailFragment
import cn.garsano.android.weather.network.ServiceCreator
import cn.garsano.weather.sy.R
import com.amap.api.location.AMapLocationClient
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.WeatherServer
import standin.server.WeatherCalculator
import java.time.Duration
import kotlin.math.roundToInt

/**
 * The main screen showing one followed city (added as the add-city screen adds it), its page
 * filled from the stand-in server; [weather] is what the stand-in computes for that city now.
 */
class CityPageFixture : AutoCloseable {
    val server: WeatherServer = WeatherServer().start(0)
    val activity: MainActivity
    val weather: JsonObject

    init {
        System.setProperty(ServiceCreator.BASE_URL_PROP, server.baseUrl())
        // a city already followed when the main screen starts
        BaseApplication.instance().appViewModelProvider[AppViewModel::class.java].updateCurrentCity(
            SelectedCity(
                isLocation = false, adCode = "110101", province = "北京市", city = "北京市",
                district = "东城区", lng = LNG.toString(), lat = LAT.toString(), address = NAME
            )
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        weather = WeatherCalculator().weatherMixed(LNG, LAT, System.currentTimeMillis())
        try {
            waitUntil { WeatherMmkv.getDaily(NAME) != null && (cityList()?.adapter?.itemCount ?: 0) >= 4 }
        } catch (e: IllegalStateException) {
            close()
            throw e
        }
    }

    /** The list of the city page. */
    fun cityList(): RecyclerView? =
        find<RecyclerView>(activity.window.decorView) { it.adapter is MultiTypeAdapter }

    /** Scrolls the city page to the row of [type] and gives its view. */
    fun row(type: Int): View {
        val list = cityList()!!
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == type }
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps day [i] of the city page's 15-day list; gives the day's page of the detail shown then. */
    fun openDay(i: Int): View {
        var list: RecyclerView? = null
        waitUntil {
            list = findAll<RecyclerView>(row(MultiTypeAdapter.TYPE_DAYS)) { it.id == R.id.recyclerView16days }[1]
            (list?.adapter?.itemCount ?: 0) > i
        }
        list!!.scrollToPosition(i)
        idle()
        list!!.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        waitUntil { shownDay()?.findViewById<TextView>(R.id.tv_wendu)?.text?.isNotEmpty() == true }
        return shownDay()!!
    }

    /** The page of the 15-day detail on screen. */
    fun shownDay(): View? = (shown() as? DailyDetailFragment)?.childFragmentManager
        ?.fragments?.filterIsInstance<WeatherDetailFragment>()?.firstOrNull { it.isResumed }?.view

    /** "min~max℃" of the stand-in's day [i], as the day's detail shows it. */
    fun range(i: Int): String {
        val t = weather["daily"].asJsonObject["temperature"].asJsonArray[i].asJsonObject
        return "${t["min"].asDouble.roundToInt()}~${t["max"].asDouble.roundToInt()}℃"
    }

    /** The view [id] of a row of [list], scrolling the row into view. */
    fun rowView(list: RecyclerView, id: Int): View {
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(id)?.let { return it }
        }
        throw AssertionError("no row holds ${activity.resources.getResourceEntryName(id)}")
    }

    /** The fragment the navigation shows now. */
    fun shown(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    fun idle() = Companion.idle()

    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) = Companion.waitUntil(timeoutMs, done)

    override fun close() {
        server.stop()
        System.clearProperty(ServiceCreator.BASE_URL_PROP)
    }

    companion object {
        const val LNG = 116.41
        const val LAT = 39.92
        const val NAME = "北京市东城区"

        fun idle() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        /** Runs the main looper until [done] (requests to stand-in servers and SDK work run meanwhile). */
        @JvmOverloads
        fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                idle()
                Thread.sleep(10)
            }
            idle()
        }

        /** Makes DeviceUtil.isRealPhone true: an app that can dial. */
        fun installDialer() {
            val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
                addActivityIfNotPresent(dialer)
                addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
            }
        }

        /** Privacy agreed, location allowed and a GPS fix at [lng], [lat]: what "locate me" needs. */
        fun allowLocationAt(lng: Double, lat: Double) {
            val app = RuntimeEnvironment.getApplication()
            MmkvUtil.setPrivacyAgreed()
            AMapLocationClient.updatePrivacyShow(app, true, true)
            AMapLocationClient.updatePrivacyAgree(app, true)
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                    longitude = lng
                    latitude = lat
                    time = System.currentTimeMillis()
                })
        }

        inline fun <reified T : View> find(root: View, noinline test: (T) -> Boolean = { true }): T? =
            findAll(root, test).firstOrNull()

        /** All views of [T] under [root] that pass [test], in layout order. */
        inline fun <reified T : View> findAll(root: View, noinline test: (T) -> Boolean = { true }): List<T> =
            findAll(root, T::class.java, test)

        fun <T : View> findAll(root: View, type: Class<T>, test: (T) -> Boolean): List<T> {
            val out = ArrayList<T>()
            fun walk(v: View) {
                if (type.isInstance(v) && test(type.cast(v)!!)) out.add(type.cast(v)!!)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out
        }
    }
}
