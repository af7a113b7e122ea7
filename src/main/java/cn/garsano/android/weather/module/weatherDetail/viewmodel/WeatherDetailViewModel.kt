/*
 * Loads cached weather for a place and one moment, then publishes it for the detail page. Reads
 * run on the IO dispatcher, and each result is handed to a separate coroutine that sets the
 * LiveData on the main thread. Three pieces are read in this order: the realtime reading, the
 * daily entry whose date falls on the same day as the time, and the hourly series cut to start at
 * the matching hour.
 */
package cn.garsano.android.weather.module.weatherDetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.model.AirQuality
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.model.Temperature
import cn.garsano.android.weather.module.app.WeatherViewModel
import cn.garsano.android.weather.module.weatherDetail.repository.DailyDetailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 天气详情页 V M
 * 从 WeatherMmkv 缓存中加载指定时间对应的天气数据
 */
class WeatherDetailViewModel: WeatherViewModel<DailyDetailRepository>() {

    private val TAG = WeatherDetailViewModel::class.java.name

    /**
     * Holds up to 24 hours per series, starting at the hour found for the requested time.
     */
    val hourlyData = MutableLiveData<Hourly>()

    val dailyData = MutableLiveData<DailyWeather>()


    /**
     * Each cache read is independent. A null cache entry, no matching day or no matching hour
     * simply skips that post and leaves the earlier LiveData value in place.
     */
    fun loadDetail(placeName:String, time:Long){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // Realtime
                WeatherMmkv.getRealtime(placeName)?.let { postRealtime(it) }
                // Daily
                WeatherMmkv.getDailies(placeName)?.let {
                    // Only the first daily entry on the same day is posted; later duplicates are
                    // ignored.
                    it.firstOrNull { w-> DateUtils.isSameDay(w.date,Date(time)) }?.let {
                        postDaily(it)
                    }
                }
                // Hourly
                WeatherMmkv.getHourly(placeName)?.let { hourly ->
                    val index = findTimeIndex(time,hourly.temperature)
                    // An index of -1 means the series has no hour on that day, so nothing is
                    // posted.
                    if (index >= 0) postHourly(sliceHourly(hourly,index))
                }
            }
        }
    }


    /**
     * Index of the hour that holds time (entries are "yyyy-MM-ddTHH:mm..."); failing that the
     * first hour of time's day; -1 when the series has no hour of that day.
     */
    private fun findTimeIndex(time: Long, list: List<Temperature>?): Int {
        if (list == null) return -1
        val date = Date(time)
        // SimpleDateFormat uses the device's default time zone. For example, a time at 14:05 local
        // time matches the first entry whose text starts with that day followed by "T14".
        val hour = SimpleDateFormat("yyyy-MM-dd'T'HH", Locale.getDefault()).format(date)
        val index = list.indexOfFirst { it.datetime.startsWith(hour) }
        if (index >= 0) return index
        // Fallback for when the exact hour is missing but the day is present, such as a series
        // that begins after the requested hour.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        return list.indexOfFirst { it.datetime.startsWith(day) }
    }

    private suspend fun postDaily(weather: DailyWeather){
        // Launches a separate coroutine instead of switching context in place, so the IO work does
        // not wait for the assignment. Setting value requires the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.Main){
                dailyData.value = weather
            }
        }
    }

    private suspend fun postRealtime(realtime: RealTime.Realtime){
        viewModelScope.launch {
            withContext(Dispatchers.Main){
                realtimeData.value = realtime
            }
        }
    }

    private suspend fun postHourly(hourly: Hourly){
        viewModelScope.launch {
            withContext(Dispatchers.Main){
                hourlyData.value = hourly
            }
        }
    }

    /**
     * Every series is cut with the same index, so entries stay aligned by hour. The description
     * and status are copied unchanged.
     */
    private fun sliceHourly(hourly: Hourly,index:Int):Hourly{
        return Hourly(
            AirQuality(
                sliceList(hourly.air_quality.aqi,index),
                sliceList(hourly.air_quality.pm25,index)
            ),
            sliceList(hourly.cloudrate,index),
            hourly.description,
            sliceList(hourly.dswrf,index),
            sliceList(hourly.humidity,index),
            sliceList(hourly.precipitation,index),
            sliceList(hourly.pressure,index),
            sliceList(hourly.skycon,index),
            hourly.status,
            sliceList(hourly.temperature,index),
            sliceList(hourly.apparent_temperature,index),
            sliceList(hourly.visibility,index),
            sliceList(hourly.wind,index)
        )
    }

    // 从 index 开始截取最多 count 个元素，越界时返回空列表
    private fun <T> sliceList(list: List<T>?, index: Int, count: Int = 24): List<T> {
        // Valid only when index is below size; the last element is included. For
        // example, size 48 and index 10 gives items 10..33 (24 items), while size 30 and index 10
        // gives items 10..29 (20 items).
        val valid = list != null && list.size > index
        if (valid)
            return if ((list!!.size >= count + index)) list.subList(
                index,
                count + index
            ) else list.subList(index, list.size)
        // Returned when the list is null or the index is at or past its size.
        return arrayListOf()
    }

}
