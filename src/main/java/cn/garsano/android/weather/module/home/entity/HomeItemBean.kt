package cn.garsano.android.weather.module.home.entity

import cn.garsano.android.weather.model.AlertWeather
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.model.RealTime

/** The header row: realtime, the hours, today and tomorrow, the alerts and the place. */
class HomeItemBean : CommonItemBean() {
    var areaCode: String? = null
    var cityName: String? = null
    var realTime: RealTime.Realtime? = null
    var hour24Data: List<HourlyWeather>? = null
    var warnList: List<AlertWeather>? = null
    var day2List: List<DailyWeather>? = null
}
