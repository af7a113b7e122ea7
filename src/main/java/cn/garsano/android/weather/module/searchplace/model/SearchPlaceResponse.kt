package cn.garsano.android.weather.module.searchplace.model

import androidx.annotation.Keep
import app.model.PlaceItem
import cn.garsano.android.weather.model.City

/**
 * Places offered on the add-city screen (quick picks and name search hits).
 */
@Keep
data class SearchPlaceResponse(val status: String, val places: List<Place>) {

    /**
     * name is shown large, address (the name with its parents) below it.
     */
    @Keep
    data class Place(val city: City, val name: String, val address: String) {
        constructor(city: City) : this(city, city.name, city.name)

        constructor(item: PlaceItem) : this(item.city, item.city.name, item.fullName())
    }
}
