package cn.garsano.android.weather.common.util

import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.model.WeatherMixed
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Weather cache per place name (the city's address): realtime, hourly, daily and the day list
 * built from it, always kept (the detail screens read it). The "weather cache" setting only
 * governs whether the city page shows it before (or without) the server's answer.
 */
object WeatherMmkv {
    private const val KEY_CACHE_ENABLED = "weather_cache_enabled"

    private val kv: MMKV get() = MMKV.mmkvWithID("weather")
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()

    @JvmStatic
    fun isWeatherCacheEnabled(): Boolean = kv.decodeBool(KEY_CACHE_ENABLED, true)

    @JvmStatic
    fun setWeatherCacheEnabled(enabled: Boolean) {
        kv.encode(KEY_CACHE_ENABLED, enabled)
    }

    /** Keeps one answer of the weather server for [name]. */
    @JvmStatic
    fun save(name: String, weather: WeatherMixed) {
        put("realtime_$name", weather.realtime)
        put("hourly_$name", weather.hourly)
        put("daily_$name", weather.daily)
        put("dailies_$name", toDailies(weather.daily))
    }

    @JvmStatic
    fun getRealtime(name: String): RealTime.Realtime? = get("realtime_$name", RealTime.Realtime::class.java)

    @JvmStatic
    fun getHourly(name: String): Hourly? = get("hourly_$name", Hourly::class.java)

    @JvmStatic
    fun getDaily(name: String): Daily.Daily? = get("daily_$name", Daily.Daily::class.java)

    @JvmStatic
    fun getDailies(name: String): List<DailyWeather>? =
        get("dailies_$name", object : TypeToken<List<DailyWeather>>() {}.type)

    /** The day list of the place, as the detail pages list it. */
    @JvmStatic
    fun getPlaceList(name: String): List<Any>? = getDailies(name)

    /** One DailyWeather per day of the server's daily series (all series share the index). */
    @JvmStatic
    fun toDailies(it: Daily.Daily): List<DailyWeather> = it.skycon.indices.map { i ->
        DailyWeather(
            it.astro[i].date, it.skycon[i].value, it.temperature[i].max, it.temperature[i].min,
            it.astro[i], it.temperature[i], it.skycon[i], it.skycon_08h_20h[i], it.skycon_20h_32h[i],
            it.humidity[i], it.pressure[i], it.air_quality.aqi[i], it.wind[i],
            it.life_index.ultraviolet[i], it.visibility[i]
        )
    }

    private fun put(key: String, value: Any) {
        kv.encode(key, gson.toJson(value))
    }

    private fun <T> get(key: String, type: java.lang.reflect.Type): T? {
        val json = kv.decodeString(key, null) ?: return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            LogUtil.error("WeatherMmkv", "bad cache $key: $e")
            null
        }
    }
}
