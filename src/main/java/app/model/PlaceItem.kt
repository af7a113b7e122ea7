package app.model

import cn.garsano.android.weather.model.City

/**
 * A city found by a search, with the chain of its parents (city, province) attached.
 */
class PlaceItem(val city: City) {

    val parentId: Int?
        get() = city.parentCode

    var parent: PlaceItem? = null

    /**
     * The city's name followed by its parents' names, nearest first: "海淀区 北京市 北京".
     */
    fun fullName(): String {
        val names = StringBuilder(city.name)
        var p = parent
        while (p != null) {
            names.append(' ').append(p.city.name)
            p = p.parent
        }
        return names.toString()
    }

    override fun toString(): String = "PlaceItem(${fullName()}, ${city.areaCode})"
}
