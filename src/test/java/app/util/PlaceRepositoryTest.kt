package app.util

import cn.garsano.android.weather.model.ChoosePlaceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The city table as filled from the shipped data, searched the way the add-city screen does. */
@RunWith(RobolectricTestRunner::class)
class PlaceRepositoryTest {

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun lettersSearchPinyinInitialsWithParentChain() {
        val hits = io { PlaceRepository.searchCitiesByName("bj") }
        // one syllable per letter, in order: 北京 (bei jing), 北京城区 (bei jing cheng qu), 滨江 (bin jiang)
        assertEquals(listOf("北京市", "北京城区", "滨江区"), hits.map { it.city.name })
        assertEquals("滨江区 杭州市 浙江省", hits[2].fullName())
        assertEquals(listOf("海淀区 北京城区 北京市"), io { PlaceRepository.searchCitiesByName("HD") }.map { it.fullName() })
    }

    @Test
    fun otherInputSearchesAnyPartOfTheName() {
        assertEquals(listOf("上海市", "上海城区", "珠海市", "海淀区", "海曙区", "瓯海区", "海珠区"),
            io { PlaceRepository.searchCitiesByName("海") }.map { it.city.name })
        // letters mixed with anything else are no pinyin
        assertEquals(0, io { PlaceRepository.searchCitiesByName("h d") }.size)
    }

    @Test
    fun levelsWalkDownAndAreaCodeFindsOneCity() {
        assertEquals(listOf("北京市", "上海市", "浙江省", "广东省", "四川省"), io { PlaceRepository.getAllCities() }.map { it.name })
        assertEquals(listOf("广州市", "深圳市", "珠海市"), io { PlaceRepository.loadCitiesByParentCode(440000) }.map { it.name })
        assertEquals("南山区", io { PlaceRepository.findCityByCode(440305) }!!.name)
        assertNull(io { PlaceRepository.findCityByCode(999999) })
    }

    @Test
    fun savingAFollowedCityAgainReplacesIt() {
        io {
            PlaceRepository.saveChoosePlace(ChoosePlaceData(0, false, "测试区", 10, "CLEAR_DAY"))
            PlaceRepository.saveChoosePlace(ChoosePlaceData(0, false, "测试区", 12, "CLOUDY"))
            PlaceRepository.updateChoosePlace(15, "测试区", "LIGHT_RAIN")
        }
        val rows = io { PlaceRepository.loadChoosePlaces(androidx.lifecycle.MutableLiveData()) }.filter { it.name == "测试区" }
        assertEquals(listOf(15 to "LIGHT_RAIN"), rows.map { it.temperature to it.skycon })
    }
}
