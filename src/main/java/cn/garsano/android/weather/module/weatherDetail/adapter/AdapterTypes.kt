package cn.garsano.android.weather.module.weatherDetail.adapter

/**
 * View types of the air quality page's rows (AqiDetailAdapter): the current AQI header, the hourly
 * chart, a feed ad and the daily AQI list.
 */
object AdapterTypes {
    const val TYPE_ITEMS = 10

    fun getAdType() = 11

    fun getDailyAqiType() = 12
}
