package cn.garsano.android.weather.module.searchplace

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.module.CityPageFixture.Companion.allowLocationAt
import cn.garsano.weather.sy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-city screen as the main screen opens it while no city is followed.
 */
@RunWith(RobolectricTestRunner::class)
class AddCityTest {

    private lateinit var f: CitiesFixture

    private fun openAddCity() {
        f = CitiesFixture()
        f.waitUntil { f.destination() == R.id.addCityFragment }
    }

    @After
    fun close() {
        if (::f.isInitialized) f.close()
    }

    @Test
    fun cityFoundByPinyinIsFollowedAndShownHome() {
        openAddCity()
        f.view<EditText>(R.id.etSearchContent).setText("hd")
        f.clickRow(f.view<RecyclerView>(R.id.searchRecycler), "海淀区")

        f.waitUntil { f.destination() == R.id.homeFragment }
        assertEquals(listOf("海淀区"), f.cityNames())
        val row = f.followed().single()
        assertEquals("海淀区", row.name)
        assertTrue(row.skycon.isNotEmpty())
        f.waitUntil { f.view<TextView>(R.id.tvPlaceName).text.toString() == "海淀区" }
    }

    @Test
    fun unknownNameShowsNothingFound() {
        openAddCity()
        f.view<EditText>(R.id.etSearchContent).setText("纽约")
        f.waitUntil { f.view<TextView>(R.id.tv_empty).visibility == android.view.View.VISIBLE }
        assertEquals(0, f.view<RecyclerView>(R.id.searchRecycler).adapter!!.itemCount)
    }

    @Test
    fun walkingProvinceCityDistrictGeocodesAndFollowsIt() {
        openAddCity()
        val grid = f.view<RecyclerView>(R.id.place_recycle)
        f.clickRow(grid, "广东省")
        f.clickRow(grid, "广州市")
        // 白云区 has no coordinates in the city table: the stand-in geocoder answers for it
        f.clickRow(grid, "白云区")

        f.waitUntil { f.destination() == R.id.homeFragment }
        val city = f.appViewModel().cities.value!!.single()
        assertEquals("白云区", city.address)
        assertEquals("440111", city.adCode)
        assertEquals("113.264385" to "23.129112", city.lng to city.lat)
        assertEquals(listOf("白云区"), f.followed().map { it.name })
    }

    @Test
    fun locateMeFollowsTheCityAtThePosition() {
        allowLocationAt(113.94, 22.53)

        openAddCity()
        f.view<android.view.View>(R.id.llLocate).performClick()

        f.waitUntil { f.destination() == R.id.homeFragment }
        // the nearest district of the city table; its page then keeps locating on its own
        val row = f.followed().single()
        assertEquals("南山区" to true, row.name to row.isLocation)
        assertTrue(f.appViewModel().cities.value!!.single().isLocation)
        // located again on resume: named by the address AMap gives the fix, and its weather shown
        f.waitUntil { f.activity.findViewById<TextView?>(R.id.home_item_top_realtime_temp)?.text?.isNotEmpty() == true }
        assertEquals("广东省深圳市南山区", f.view<TextView>(R.id.tvPlaceName).text.toString())
    }
}
