package bean

import cn.garsano.android.weather.model.DailyWeather

/** The "天气趋势" card: the days of the city as a temperature chart. */
class Home16DaysHorizontalBean : Bean() {
    private var dailyList: List<DailyWeather>? = null

    fun setDailyList(list: List<DailyWeather>?) {
        dailyList = list
    }

    fun getDailyList(): List<DailyWeather>? = dailyList
}
