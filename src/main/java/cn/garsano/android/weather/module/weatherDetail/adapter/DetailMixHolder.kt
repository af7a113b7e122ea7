/*
 * Binds one WeatherDetailBean into the mixed detail card: icons, sky status, humidity, wind,
 * pressure, sunrise and sunset, UV, visibility, the temperature range and an air-quality badge.
 * bindData takes the current values from the realtime block when useRealtime is set and realTime
 * is present, and from dailyWeather otherwise. UV, visibility and temperature come from the daily
 * data in both cases. View lookups happen once when the holder is built, so each rebind only
 * writes text, images and visibility.
 */
package cn.garsano.android.weather.module.weatherDetail.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.model.Wind
import cn.garsano.android.weather.module.home.adapter.BaseItemHolder
import cn.garsano.weather.sy.R
import detail.WeatherDetailBean
import kotlin.math.roundToInt

class DetailMixHolder(view:View):BaseItemHolder<WeatherDetailBean>(view){
    val weatherIcon = view.findViewById<ImageView>(R.id.iv_weather)
    val bigWeatherIcon = view.findViewById<ImageView>(R.id.iv_weather_big)
    val statusText = view.findViewById<TextView>(R.id.tv_weather_status)
    val temperatureText = view.findViewById<TextView>(R.id.tv_wendu)
    val sunRiseSetLayout = view.findViewById<LinearLayout>(R.id.ll_sun_rise_set)
    val detailsLayout = view.findViewById<LinearLayout>(R.id.weather_detail_detailsview)
    val aqiText = view.findViewById<TextView>(R.id.tv_air_aqi)
    val windDirectionText = view.findViewById<TextView>(R.id.tv_q1)
    val qualityText = view.findViewById<TextView>(R.id.tv_q2)
    val windSpeedText = view.findViewById<TextView>(R.id.tv_s1)
    val humidityText = view.findViewById<TextView>(R.id.tv_s2)
    val pressureText = view.findViewById<TextView>(R.id.tv_s3)
    val sunTimeText = view.findViewById<TextView>(R.id.tv_s4)
    val uvText = view.findViewById<TextView>(R.id.tv_s5)
    val visibilityText = view.findViewById<TextView>(R.id.tv_s6)
    val topTipsText = view.findViewById<TextView>(R.id.text_top_tips)

    /**
     * When neither source is usable, the branch below writes nothing, so the icons, status,
     * humidity, wind and pressure views keep what they showed before.
     */
    override fun bindData(bean: WeatherDetailBean) {
        super.bindData(bean)

        val dailyInfo = bean.dailyWeather
        var uvStr: String? = null
        var sunUp = ""
        var sunDown = ""
        // Stays 0.0 when neither branch runs, and the AQI badge text and background are then
        // derived from that value.
        var latestAqi: Double = 0.0

        // Realtime needs both the flag and a non-null realTime, and the !! on the next line relies
        // on this check.
        if (bean.useRealtime && bean.realTime != null) {
            val realTime = bean.realTime!!
            weatherIcon.setImageResource(realTime.getWeatherBigIcon())
            bigWeatherIcon.setImageResource(realTime.getDayWeatherBigIcon())

            statusText.text = realTime.skyconDesc()
            humidityText.text = realTime.humidityDesc()
            windSpeedText.text = WeatherUtil.getWindScale(realTime.wind.speed)
            windDirectionText.text = WeatherUtil.getWindDirection(realTime.wind.direction)
            pressureText.text = realTime.pressureHundred()
            // Sunrise and sunset come from the daily astro data even in the realtime branch; if it
            // is absent both stay empty and the sun row is hidden below.
            dailyInfo?.astro?.let {
                sunUp = it.sunrise.time
                sunDown = it.sunset.time
            }

            latestAqi = realTime.air_quality.aqi.chn
        } else if (dailyInfo != null) {
            // Both image views get element 1 of the icon array built from the day's skycon value.
            val weatherIcons = WeatherUtil.getWeatherIcons(dailyInfo.skycon.value, false)
            weatherIcon.setImageResource(weatherIcons[1])
            bigWeatherIcon.setImageResource(weatherIcons[1])
            statusText.text = dailyInfo.skycon.desc()
            humidityText.text = WeatherUtil.formatPercent(dailyInfo.humidity.avg)
            pressureText.text = WeatherUtil.formatRatio(dailyInfo.pressure.avg)
            sunUp = dailyInfo.astro.sunrise.time
            sunDown = dailyInfo.astro.sunset.time
            latestAqi = dailyInfo.aqi.avg.chn

            // A Wind is built from the daily average so that direction and speed go through the
            // same WeatherUtil formatters as realtime wind.
            val wind = Wind(dailyInfo.wind.avg.direction, dailyInfo.wind.avg.speed, "")
            windDirectionText.text = WeatherUtil.getWindDirection(wind.direction)
            windSpeedText.text = WeatherUtil.getWindScale(wind.speed)
        }

        uvStr = dailyInfo?.uv?.desc
        uvText.text = uvStr
        // A null visibility falls back to 1, so missing data shows "1公里".
        visibilityText.text = "${dailyInfo?.visibility?.avg ?:1}公里"

        // The row is shown only when both times are non-empty; one missing time hides the whole
        // row.
        if (TextUtils.isEmpty(sunUp)||TextUtils.isEmpty(sunDown)){
            sunRiseSetLayout.visibility = View.GONE
        }else{
            sunTimeText.text = sunUp+"/"+sunDown
            sunRiseSetLayout.visibility = View.VISIBLE
        }

        // Rounds to the nearest integer and defaults to 0: min 3.6 and max 12.4 give "4~12℃", and
        // missing data gives "0~0℃".
        val min = dailyInfo?.temperature?.min?.roundToInt() ?: 0
        val max = dailyInfo?.temperature?.max?.roundToInt() ?: 0
        temperatureText.text = "$min~$max℃"

        val airText = WeatherUtil.getAirPollutionText(latestAqi)
        // Empty pollution text hides the badge, but the text and background are set either way.
        if (TextUtils.isEmpty(airText)) {
            aqiText.visibility = View.GONE
        } else {
            aqiText.visibility = View.VISIBLE
        }
        aqiText.text = airText
        aqiText.setBackgroundResource(WeatherUtil.getAqiBackground(latestAqi))
    }


}
