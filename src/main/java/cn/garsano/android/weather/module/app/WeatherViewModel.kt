package cn.garsano.android.weather.module.app

import androidx.lifecycle.MutableLiveData
import app.util.appViewModel
import app.util.launchRequest
import cn.garsano.android.weather.base.view.BaseLifeCycleActivity
import cn.garsano.android.weather.base.viewmodel.BaseViewModel
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.model.RealTime

/**
 * Base of the weather screens' view models. The repository is the class named by the type
 * argument, built with this model's loadState.
 */
open class WeatherViewModel<R : WeatherRepository> : BaseViewModel() {

    val mRepository: R by lazy { createRepository() }

    val realtimeData = MutableLiveData<RealTime.Realtime>()
    val realtimeLiveData = MutableLiveData<RealTime.Realtime>()
    val hourlyLiveData = MutableLiveData<Hourly>()
    val hourlyWeatherLiveData = MutableLiveData<ArrayList<HourlyWeather>>()
    val placeListLiveData = MutableLiveData<List<Any>>()

    /** Fetches the weather of the place, caches it app-wide and posts its realtime part. */
    fun loadWeather(lng: String, lat: String) {
        launchRequest({
            val resp = mRepository.placeService.query(lng, lat)
            appViewModel.cacheWeather(lng, lat, resp)
            realtimeData.value = resp.data.realtime
        }, loadState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createRepository(): R {
        val repoClass = BaseLifeCycleActivity.typeArgument(javaClass, WeatherViewModel::class.java) as Class<R>
        return repoClass.getConstructor(MutableLiveData::class.java).newInstance(loadState)
    }
}
