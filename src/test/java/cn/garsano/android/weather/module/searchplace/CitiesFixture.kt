package cn.garsano.android.weather.module.searchplace

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.module.app.AppViewModel
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.module.chooseplace.model.database.ChoosePlaceDataBase
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.network.ServiceCreator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.server.WeatherServer
import java.util.concurrent.Executors

/**
 * The main screen started against the stand-in server, with the cities [before] follows (none
 * by default: home then opens the add-city screen).
 */
class CitiesFixture(before: CitiesFixture.() -> Unit = {}) : AutoCloseable {
    val server: WeatherServer = WeatherServer().start(0)
    val activity: MainActivity

    init {
        System.setProperty(ServiceCreator.BASE_URL_PROP, server.baseUrl())
        // the city management table outlives a test (one database per run): start it empty
        onIo { dao().loadAll().forEach { dao().delete(it) } }
        before()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    fun dao() = ChoosePlaceDataBase.getInstance(RuntimeEnvironment.getApplication())!!.choosePlaceDao()

    fun followed(): List<ChoosePlaceData> = onIo { dao().loadAll() }

    fun cityNames(): List<String> = appViewModel().cities.value.orEmpty().map { it.address }

    fun appViewModel(): AppViewModel = BaseApplication.instance().appViewModelProvider.get(AppViewModel::class.java)

    /** The destination the navigation shows now. */
    fun destination(): Int = activity.navController.currentDestination!!.id

    fun shown(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    /** The view [id] of the screen shown, once it is there. */
    fun <T : View> view(id: Int): T {
        waitUntil { find<T>(id) != null }
        return find(id)!!
    }

    private fun <T : View> find(id: Int): T? =
        (shown() as? BaseLifeCycleFragment<*, *>)?.rootView?.findViewById(id)

    /** Clicks the row of [list] whose text contains [text] (or its view [part]), once it is there. */
    fun clickRow(list: RecyclerView, text: String, part: Int = View.NO_ID) {
        waitUntil { rowOf(list, text) != null }
        val row = rowOf(list, text)!!
        (if (part == View.NO_ID) row else row.findViewById(part)).performClick()
        idle()
    }

    private fun rowOf(list: RecyclerView, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            val item = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (CityPageFixture.findAll<TextView>(item).any { it.text.contains(text) }) return item
        }
        return null
    }

    fun idle() = CityPageFixture.idle()

    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) = CityPageFixture.waitUntil(timeoutMs, done)

    override fun close() {
        server.stop()
        System.clearProperty(ServiceCreator.BASE_URL_PROP)
    }

    companion object {
        /** Room refuses the main thread; the test's thread is Robolectric's main thread. */
        fun <T> onIo(block: () -> T): T = Executors.newSingleThreadExecutor().let { ex ->
            try {
                ex.submit(block).get()
            } finally {
                ex.shutdown()
            }
        }
    }
}
