package cn.garsano.android.weather.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A city's "lng lat" geo, which decides whether the add-city screen must geocode it first. */
class CityTest {
    private fun city(geo: String?) = City(110101, 110100, 2, "东城区", "dc", "dong cheng", null, geo)

    @Test
    fun geoGivesLongitudeThenLatitude() {
        val city = city("116.41 39.93")
        assertEquals("116.41", city.lng)
        assertEquals("39.93", city.lat)
        assertTrue(city.hasGeo())
    }

    @Test
    fun geoWithoutBothNumbersHasNoGeo() {
        assertEquals("", city("116.41").lng)
        assertFalse(city("116.41").hasGeo())
        assertFalse(city("116.41 north").hasGeo())
        assertFalse(city(null).hasGeo())
    }
}
