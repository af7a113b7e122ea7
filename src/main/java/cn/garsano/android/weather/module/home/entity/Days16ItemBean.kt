package cn.garsano.android.weather.module.home.entity

import cn.garsano.android.weather.model.DailyWeather

/** The day list row of the older city page. */
class Days16ItemBean : CommonItemBean() {
    var weatherList: List<DailyWeather>? = null
}
