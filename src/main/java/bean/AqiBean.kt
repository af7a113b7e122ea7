package bean

import cn.garsano.android.weather.model.AirQuality
import cn.garsano.android.weather.module.weatherDetail.adapter.DetailViewTypes
import item.Bean

/**
 * Hourly air quality for the 24-hour AQI strip (detail page and air quality page).
 */
class AqiBean : Bean() {
    private var quality: AirQuality? = null

    fun setAirQuality(airQuality: AirQuality?) {
        quality = airQuality
    }

    fun airQuality(): AirQuality? = quality

    override fun itemType() = DetailViewTypes.getViewTypeIds().aqi24h()
}
