package cn.garsano.android.weather.module.chooseplace

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.searchplace.CitiesFixture
import cn.garsano.android.weather.module.searchplace.CitiesFixture.Companion.onIo
import cn.garsano.weather.sy.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * City management opened from the home title, with two followed cities.
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePlaceTest {

    private lateinit var f: CitiesFixture

    @Before
    fun start() {
        f = CitiesFixture {
            follow("海淀区", "110108", "116.298056", "39.959912")
            follow("西湖区", "330106", "120.130396", "30.259242")
        }
    }

    /** As the add-city screen leaves a followed city. */
    private fun CitiesFixture.follow(name: String, code: String, lng: String, lat: String) {
        onIo { dao().insert(ChoosePlaceData(0, false, name, 20, "CLEAR_DAY")) }
        appViewModel().updateCurrentCity(
            SelectedCity(isLocation = false, adCode = code, province = "", city = "", lng = lng, lat = lat, address = name)
        )
    }

    private fun pages() = f.view<CustomerViewPager2>(R.id.home_viewpager).adapter!!.itemCount

    private fun openManagement(pages: Int = 3) {
        f.waitUntil { f.destination() == R.id.homeFragment && pages() == pages }
        f.view<View>(R.id.tvPlaceName).performClick()
        f.waitUntil { f.destination() == R.id.choosePlaceFragment }
    }

    @After
    fun close() = f.close()

    @Test
    fun deletingAFollowedCityRemovesItFromHomePager() {
        openManagement()
        val list = f.view<RecyclerView>(R.id.choosePlaceRecycler)
        f.waitUntil { list.adapter!!.itemCount == 2 }
        f.clickRow(list, "西湖区", R.id.tvPlaceDelete)

        f.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("海淀区"), f.followed().map { it.name })
        assertEquals(listOf("海淀区"), f.cityNames())
        f.view<View>(R.id.detail_start).performClick()
        f.waitUntil { f.destination() == R.id.homeFragment }
        f.waitUntil { pages() == 2 }
    }

    @Test
    fun choosingAFollowedCityShowsItHome() {
        openManagement()
        f.clickRow(f.view(R.id.choosePlaceRecycler), "海淀区")

        f.waitUntil { f.destination() == R.id.homeFragment }
        assertEquals(0, f.appViewModel().selectedIndex.value)
        f.waitUntil { f.view<TextView>(R.id.tvPlaceName).text.toString() == "海淀区" }
    }

    @Test
    fun deletingACityBeforeTheShownOneKeepsHomeOnTheShownCity() {
        f.waitUntil { f.destination() == R.id.homeFragment && pages() == 3 }
        f.follow("朝阳区", "110105", "116.443108", "39.921470")
        openManagement(pages = 4)
        f.clickRow(f.view(R.id.choosePlaceRecycler), "西湖区")
        openManagement(pages = 4)
        val list = f.view<RecyclerView>(R.id.choosePlaceRecycler)
        f.waitUntil { list.adapter!!.itemCount == 3 }
        f.clickRow(list, "海淀区", R.id.tvPlaceDelete)

        f.waitUntil { list.adapter!!.itemCount == 2 }
        f.view<View>(R.id.detail_start).performClick()
        f.waitUntil { f.destination() == R.id.homeFragment && pages() == 3 }
        assertEquals(0, f.view<CustomerViewPager2>(R.id.home_viewpager).currentItem)
        assertEquals("西湖区", f.view<TextView>(R.id.tvPlaceName).text.toString())
    }
}
