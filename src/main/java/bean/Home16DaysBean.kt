package bean

import cn.garsano.android.weather.model.DailyWeather

/** The "15日天气" card: the days of the city. */
class Home16DaysBean : Bean() {
    private var dailyList: List<DailyWeather>? = null

    fun setDailyList(list: List<DailyWeather>?) {
        dailyList = list
    }

    fun getDailyList(): List<DailyWeather>? = dailyList
}
