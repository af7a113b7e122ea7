package cn.garsano.android.weather.module.lifeindex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.appViewModel
import app.util.launchRequest
import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.module.app.WeatherViewModel

/**
 * Fetches the place's weather and publishes its daily series, which holds the life indexes.
 */
class LifeIdxViewModel : WeatherViewModel<LifeIdxRepository>() {

    private val dailyData = MutableLiveData<Daily.Daily>()

    fun getDailyData(): LiveData<Daily.Daily> = dailyData

    /** deviceId and channelId carry the place's longitude and latitude. */
    fun loadDaily(deviceId: String, channelId: String) {
        launchRequest({
            val resp = mRepository.placeService.query(deviceId, channelId)
            appViewModel.cacheWeather(deviceId, channelId, resp)
            dailyData.value = resp.data.daily
        }, loadState)
    }
}
