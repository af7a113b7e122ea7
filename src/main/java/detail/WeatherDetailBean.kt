package detail

import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.module.weatherDetail.adapter.DetailViewTypes
import item.Bean

/**
 * The day's summary card: today's page shows the realtime values (useRealtime), other days the
 * daily forecast.
 */
class WeatherDetailBean : Bean() {
    var dailyWeather: DailyWeather? = null
    var useRealtime: Boolean = false
    var realTime: RealTime.Realtime? = null

    override fun itemType() = DetailViewTypes.getViewTypeIds().mix()
}
