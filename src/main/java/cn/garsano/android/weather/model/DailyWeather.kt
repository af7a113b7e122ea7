/*
 * Holds one day's weather as a list-adapter item that is also Serializable. Display text, icon and
 * a night flag are derived from its Daily sub-values. Neighbouring days' temperatures are set
 * after construction.
 */
package cn.garsano.android.weather.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.annotation.Keep
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.weather.sy.R
import java.io.Serializable
import java.util.Date

/**
 * 每日天气
 */
@Keep
data class DailyWeather(
    val date: Date,//时间
    val value: String,
    val max: Double,
    val min: Double,
    val astro: Daily.Astro,//太阳
    val temperature: Daily.Temperature, //气温
    val skycon: Skycon, //天气情况
    val skyConD: Skycon, //白天天气情况
    val skyConN: Skycon, //晚间天气情况
    val humidity: Daily.Humidity,
    val pressure: Daily.Pressure,
    val aqi: Daily.Aqi,
    val wind: Daily.Wind,
    val uv: Daily.Ultraviolet,
    val visibility: Daily.Visibility

) : MultiItemEntity, Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var lastDayTemp: Daily.Temperature? = null

    var nextDayTemp: Daily.Temperature? = null

    /**
     * Every instance reports view type 0.
     */
    override fun getItemType(): Int {
        return 0
    }

    fun skyConDesc(): String {
        return if (skycon == null) "-" else skycon.desc()
    }

    /**
     * Formats the range as min~max followed by the app's degree string, e.g. "3~12" plus the unit.
     */
    val temperRang: String
        get() {
            return if (temperature != null) "${temperature.min}~${temperature.max}${
                MainApp.getInstance().resources.getString(R.string.degree)
            }" else "~"
        }

    /**
     * Index 1 of the icons WeatherUtil returns for the sky value, with false passed as the flag.
     */
    val weatherBigIcon: Int
        get() = WeatherUtil.getWeatherIcons(skycon.value, false)[1]

    val isNight: Boolean
        get() = DateUtils.isNightTime(astro.sunrise.time, astro.sunset.time)

}
