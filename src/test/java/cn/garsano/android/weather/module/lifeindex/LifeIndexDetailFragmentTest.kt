package cn.garsano.android.weather.module.lifeindex

import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.weather.sy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifeIndexDetailFragmentTest {
    private val page = CityPageFixture()

    @After
    fun tearDown() = page.close()

    /** The stand-in's descriptions of one life index, day by day. */
    private fun descs(index: String) = page.weather["daily"].asJsonObject["life_index"].asJsonObject[index]
        .asJsonArray.map { it.asJsonObject["desc"].asString }

    /** The advice texts the list shows, after laying out all its rows. */
    private fun shown(): List<String> {
        val list = page.activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            page.idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvContent).text.toString()
        }
    }

    @Test
    fun aLifeIndexOfTheCityPageOpensOnItsTab() {
        page.row(MultiTypeAdapter.TYPE_LIFE_INDEX).findViewById<TextView>(R.id.tvLifeCarWashing).performClick()
        page.waitUntil {
            page.shown() is LifeIndexDetailFragment &&
                (page.activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        assertTrue(page.activity.findViewById<RadioButton>(R.id.tabCar).isChecked)
        assertEquals(descs("carWashing"), shown())

        page.activity.findViewById<RadioButton>(R.id.tabCold).performClick()
        page.idle()
        assertEquals(descs("coldRisk"), shown())
    }
}
