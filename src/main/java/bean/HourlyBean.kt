package bean

import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.module.weatherDetail.adapter.DetailViewTypes
import item.Bean

/**
 * The hours of one day for the detail page's 24-hour weather strip.
 */
class HourlyBean : Bean() {
    private var hours: List<HourlyWeather>? = null

    fun setHourlyList(list: List<HourlyWeather>?) {
        hours = list
    }

    fun hourlyList(): List<HourlyWeather>? = hours

    override fun itemType() = DetailViewTypes.getViewTypeIds().weather24h()
}
