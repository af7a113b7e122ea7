package items

import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.model.RealTime

/** The city page header: realtime, the 24 hours, the days and the alerts. */
class HeaderItem {
    var headerText: String = ""
    var description: String = ""
    var dailyList: List<DailyWeather>? = null
    var hourlyList: List<HourlyWeather>? = null
    var isLoaded: Boolean = false
    var realtime: RealTime.Realtime? = null
    var placeName: String = ""
    var alerts: List<*>? = null
}
