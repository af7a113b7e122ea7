package items

import cn.garsano.android.weather.model.RealTime

/** The air quality row of the city page. */
class AirQualityItem {
    var airQuality: RealTime.AirQuality? = null
}
