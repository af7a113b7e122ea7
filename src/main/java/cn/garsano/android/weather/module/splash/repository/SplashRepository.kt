/*
 * Exposes two suspend calls for the splash screen that forward a request body to weatherService
 * and a key/adCode pair to placeService, both inherited from WeatherRepository.
 */
package cn.garsano.android.weather.module.splash.repository

import androidx.lifecycle.MutableLiveData
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.module.app.WeatherRepository
import okhttp3.RequestBody

class SplashRepository(loadState: MutableLiveData<State>) :
    WeatherRepository(loadState) {

    suspend fun sendRequestBody(body: RequestBody) =
        weatherService.send(body)

    suspend fun queryPair(key: String, adCode: String) =
        placeService.query(key, adCode)


}
