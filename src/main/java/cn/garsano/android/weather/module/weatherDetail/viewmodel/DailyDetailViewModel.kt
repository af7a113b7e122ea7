/*
 * Reads a city's weather from the WeatherMmkv cache and publishes it to LiveData for the detail
 * screen. load15Weather reads four cached entries on the IO dispatcher and assigns them to this
 * class's own m-prefixed LiveData on the main dispatcher. loadPlaceWeather reads realtime, hourly
 * and place-list data and pushes them through the set helpers into LiveData inherited from
 * WeatherViewModel, and also turns the hourly series into one HourlyWeather row per hour. An entry
 * missing from the cache is not published, so its LiveData keeps its previous value.
 */
package cn.garsano.android.weather.module.weatherDetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.garsano.android.weather.common.util.AqiUtil
import cn.garsano.android.weather.common.util.SkyconUtil
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.model.AirQuality
import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.module.app.WeatherViewModel
import cn.garsano.android.weather.module.weatherDetail.repository.DailyDetailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyDetailViewModel : WeatherViewModel<DailyDetailRepository>(){
    private val tag = DailyDetailViewModel::class.java.name

    /**
     * These four LiveData are filled only by load15Weather, not by loadPlaceWeather.
     */
    val mRealTimeData = MutableLiveData<RealTime.Realtime>()
    val mHourlyData = MutableLiveData<Hourly>()
    val mDailyData = MutableLiveData<Daily.Daily>()
    val mDailyList = MutableLiveData<List<DailyWeather>>()

    /**
     * Publishes the city's cached weather (realtime, hourly, daily series and the list of days);
     * the list of days is always published, empty when nothing is cached.
     */
    fun load15Weather(cityName: String?) {
        val name = cityName ?: ""
        viewModelScope.launch {
            // The four reads run one after another, each on IO; the assignments below run back on
            // viewModelScope's main dispatcher, where LiveData.value may be set.
            val realtime = withContext(Dispatchers.IO) { WeatherMmkv.getRealtime(name) }
            val hourly = withContext(Dispatchers.IO) { WeatherMmkv.getHourly(name) }
            val daily = withContext(Dispatchers.IO) { WeatherMmkv.getDaily(name) }
            val dailies = withContext(Dispatchers.IO) { WeatherMmkv.getDailies(name) }
            realtime?.let { mRealTimeData.value = it }
            hourly?.let { mHourlyData.value = it }
            daily?.let { mDailyData.value = it }
            mDailyList.value = dailies ?: emptyList()
        }
    }

    /** The city's cached hours arrive through getHourlyWeatherData(). */
    fun loadHourlyWeather(cityName: String) {
        loadPlaceWeather(cityName)
    }

    /**
     * Only setHourlyWeather, called from loadPlaceWeather, fills this.
     */
    fun getHourlyWeatherData(): LiveData<out List<HourlyWeather>> = hourlyWeatherLiveData
    /**
     * Builds a new Hourly and AirQuality from the source's aqi, pm25 and other fields, passed in
     * constructor order.
     */
    private fun copyHourly(hour:Hourly,hourCount:Int):Hourly{
        var airQuality=AirQuality(hour.air_quality.aqi,hour.air_quality.pm25)

        val hourly = Hourly(airQuality,hour.cloudrate,hour.description, hour.dswrf,
            hour.humidity,hour.precipitation,hour.pressure,hour.skycon, hour.status,
            hour.temperature,hour.apparent_temperature,hour.visibility,
            hour.wind)
        return hourly
    }
    /**
     * The loop length comes from the temperature series, and skycon, wind and aqi are read at the
     * same index, so each must have at least as many entries or the lookup throws.
     */
    private fun toHourlyWeatherList(hour:Hourly): ArrayList<HourlyWeather>{
        val hourlyWeatherList = ArrayList<HourlyWeather>()
        val size= hour.temperature.size
        for (i in 0 until size){

            // Characters 11 to 15 of a "yyyy-MM-ddTHH:mm…" timestamp are its "HH:mm" part; a
            // string shorter than 16 characters throws.
            val time = hour.temperature[i].datetime.substring(11, 16)
            val temp = hour.temperature[i].value.toInt()
            val skyInfo = hour.skycon[i]
            val weather = SkyconUtil.getSkyconInfo(hour.skycon[i].value).label
            val icon = SkyconUtil.getSkyconInfo(hour.skycon[i].value).iconRes
            val wind = WeatherUtil.getWindDirection(hour.wind[i].direction)
            val windSpeed = WeatherUtil.getWindScale(hour.wind[i].speed)
            // The label and the number both come from the chn aqi value at this hour.
            val aqi = AqiUtil.getAqiInfo(hour.air_quality.aqi[i].value.chn).label
            val aqiNumber = hour.air_quality.aqi[i].value.chn


            hourlyWeatherList.add(HourlyWeather(temp,skyInfo,weather,time,icon,wind,windSpeed, aqi,aqiNumber))
        }
        return hourlyWeatherList
    }

    suspend fun setHourly(it:Hourly){
        // runCatching keeps any failure in a discarded Result, so the caller continues. The hop to
        // Main is needed because LiveData.value must be set on the main thread.
        viewModelScope.runCatching {
            withContext(Dispatchers.Main) {
                hourlyLiveData.value = it
            }
        }
    }
    suspend fun setHourlyWeather(it:ArrayList<HourlyWeather>){
        viewModelScope.runCatching {
            withContext(Dispatchers.Main) {
                hourlyWeatherLiveData.value = it
            }
        }
    }
    suspend fun setRealtime(it:RealTime.Realtime){
        viewModelScope.runCatching {
            withContext(Dispatchers.Main) {
                realtimeLiveData.value = it
            }
        }
    }
    suspend fun setList(it:List<Any>){
        // Unlike the other setters, run does not catch, so a failure here reaches the launching
        // coroutine.
        viewModelScope.run {
            withContext(Dispatchers.Main) {
                placeListLiveData.value = it
            }
        }
    }
    /**
     * Runs entirely on IO. Publishes in order: realtime, raw hourly, derived hourly rows, place
     * list. Each step runs only if its cache entry is non-null.
     */
    fun loadPlaceWeather(placeName:String){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                WeatherMmkv.getRealtime(placeName)?.let {
                    setRealtime(it)
                }
                val needHour = WeatherMmkv.getHourly(placeName)
                if (null != needHour) {
                    // The raw series is published before the per-hour rows are built from it.
                    setHourly(needHour)
                    // 对参数进行处理
                    val newHourly = copyHourly(needHour,0)
                    val hourlyWeather = toHourlyWeatherList(newHourly)
                    setHourlyWeather(hourlyWeather)
                }
                WeatherMmkv.getPlaceList(placeName)?.let {
                        setList(it)
                }
            }
        }

    }


}
