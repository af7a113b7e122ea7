/*
 * Room entity for an administrative area, keyed by area code with an optional parent code. Its geo
 * text holds longitude and latitude separated by a space.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.isNumeric

@Keep
@Entity
data class City(
    @PrimaryKey var areaCode: Int,
    var parentCode: Int?,
    var level: Int,
    var name: String,
    var py_pre: String?,
    var py: String?,
    var ext_name: String?,
    var geo: String?,
) {

    /**
     * Takes the second space-separated token of geo, so "116.4 39.9" gives "39.9". Null, empty or
     * space-free geo gives "".
     */
    val lat: String
        get() =
            if (geo.isNullOrEmpty() || !geo!!.contains(" ")) ""
            else geo!!.split(" ")[1]

    val lng: String
        get() =
            if (geo.isNullOrEmpty() || !geo!!.contains(" ")) ""
            else geo!!.split(" ")[0]

    /**
     * Both coordinates must pass isNumeric.
     */
    fun hasGeo(): Boolean {
        return lng.isNumeric() && lat.isNumeric()
    }

}
