package cn.garsano.android.weather.module.weatherDetail

import android.view.View
import android.widget.TextView
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.weather.sy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyDetailFragmentTest {
    private val page = CityPageFixture()

    @After
    fun tearDown() = page.close()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The text of [id] once the page's data shows [expected], or what it shows after the wait. */
    private fun shown(view: View, id: Int, expected: String): String {
        runCatching { page.waitUntil(5000) { text(view, id) == expected } }
        return text(view, id)
    }

    private fun visibility(day: View, id: Int) = page.rowView(day.findViewById(R.id.recyclerView), id).visibility

    @Test
    fun aDayOfTheFifteenDayListOpensItsDetail() {
        val tomorrow = page.openDay(1)
        assertEquals(page.range(1), shown(tomorrow, R.id.tv_wendu, page.range(1)))
        // tomorrow lies within the stand-in's 48 hours: its hours and their air quality are shown
        assertEquals(View.VISIBLE, visibility(tomorrow, R.id.rooView))
        assertEquals(View.VISIBLE, visibility(tomorrow, R.id.ll_twenty_four))

        page.activity.onBackPressedDispatcher.onBackPressed()
        page.idle()
        val fifth = page.openDay(4)
        assertEquals(page.range(4), shown(fifth, R.id.tv_wendu, page.range(4)))
        // past the hourly forecast: no 24-hour strips
        assertEquals(View.GONE, visibility(fifth, R.id.rooView))
        assertEquals(View.GONE, visibility(fifth, R.id.ll_twenty_four))
    }

    @Test
    fun theDetailHidesTheTabBarUntilItIsLeft() {
        page.openDay(0)
        val tabBar = page.activity.findViewById<View>(R.id.main_tab_bar)
        assertFalse(tabBar.isShown)
        page.activity.onBackPressedDispatcher.onBackPressed()
        page.idle()
        assertTrue(tabBar.isShown)
    }
}
