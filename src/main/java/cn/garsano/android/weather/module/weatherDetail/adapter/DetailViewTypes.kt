package cn.garsano.android.weather.module.weatherDetail.adapter

/**
 * View types of the rows of a weather detail page (WeatherDetailTypeAdapter).
 */
object DetailViewTypes {
    private val ids = ViewTypeIds()

    fun getViewTypeIds() = ids

    class ViewTypeIds {
        fun weather24h() = 1
        fun aqi24h() = 2
        fun mix() = 3
        fun calendar() = 4
    }
}
