package bean

import cn.garsano.android.weather.model.RealTime

/** The air quality card: the realtime air of the city. */
class HomeAqiBean : Bean() {
    private var airQuality: RealTime.AirQuality? = null

    fun setAirQuality(air: RealTime.AirQuality?) {
        airQuality = air
    }

    fun getAirQuality(): RealTime.AirQuality? = airQuality
}
