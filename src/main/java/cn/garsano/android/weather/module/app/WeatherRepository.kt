package cn.garsano.android.weather.module.app

import androidx.lifecycle.MutableLiveData
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.network.GeoApi
import cn.garsano.android.weather.network.PlaceService
import cn.garsano.android.weather.network.ServiceCreator
import cn.garsano.android.weather.network.WeatherService

/**
 * Base of the screens' repositories: the server's services and the screen's load state.
 * Services are looked up on use, so a changed base URL setting takes effect.
 */
open class WeatherRepository(val loadState: MutableLiveData<State>) {

    val weatherService: WeatherService
        get() = ServiceCreator.create()

    val placeService: PlaceService
        get() = ServiceCreator.create()

    val geoApi: GeoApi
        get() = ServiceCreator.create()
}
