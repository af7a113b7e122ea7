package cn.garsano.android.weather.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.appViewModel
import app.util.launchRequest
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.model.WeatherMixed
import cn.garsano.android.weather.module.app.WeatherViewModel
import cn.garsano.android.weather.module.home.repository.HomeDetailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDetailViewModel : WeatherViewModel<HomeDetailRepository>() {

    /** The city page's parts, from the weather server (or the weather cache first). */
    val headerText = MutableLiveData<String?>()
    val alert = MutableLiveData<RealTime.Alert?>()
    val realtime = MutableLiveData<RealTime.Realtime?>()
    val daily = MutableLiveData<Daily.Daily?>()
    val hourly = MutableLiveData<Hourly>()
    val placeName = MutableLiveData<String>()

    /**
     * The fetch runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared. Nothing is returned here.
     */
    fun loadDetail(type: Int, skycon: String, name: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                mRepository.fetchDetail(type, skycon, name)
            }
        }
    }

    /** Records the place's temperature and sky in the followed-city list. */
    fun updateCityWeather(temperature: Int, skycon: String, placeName: String) =
        loadDetail(temperature, skycon, placeName)

    /**
     * Shows the cached weather of [placeName] at once (when the weather cache is on and holds
     * it), then asks the server; the answer is shown, kept app-wide and cached. A failure sets
     * loadState to ERROR and leaves what is shown.
     */
    fun requestWeather(lng: String, lat: String, placeName: String) {
        if (realtime.value == null && WeatherMmkv.isWeatherCacheEnabled()) {
            val cachedRealtime = WeatherMmkv.getRealtime(placeName)
            val cachedHourly = WeatherMmkv.getHourly(placeName)
            val cachedDaily = WeatherMmkv.getDaily(placeName)
            if (cachedRealtime != null && cachedHourly != null && cachedDaily != null) {
                realtime.value = cachedRealtime
                daily.value = cachedDaily
                hourly.value = cachedHourly
            }
        }
        launchRequest({
            val resp = mRepository.placeService.query(lng, lat)
            appViewModel.cacheWeather(lng, lat, resp)
            WeatherMmkv.save(placeName, resp.data)
            show(resp.data)
        }, loadState)
    }

    /**
     * Realtime before the days (the days mark it night or day), hours last: the page redraws its
     * header on the hours, and the header reads today's range from the days.
     */
    private fun show(data: WeatherMixed) {
        headerText.value = data.forecast_keypoint
        alert.value = data.alert
        realtime.value = data.realtime
        daily.value = data.daily
        hourly.value = data.hourly
    }
}
