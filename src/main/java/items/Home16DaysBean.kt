package items

import cn.garsano.android.weather.model.DailyWeather

/** The day list row of the city page. */
class Home16DaysBean {
    private var daily: List<DailyWeather>? = null
    private var loaded = false

    fun setDaily(list: List<DailyWeather>?) {
        daily = list
    }

    fun getDaily(): List<DailyWeather>? = daily

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun isLoaded(): Boolean = loaded
}
