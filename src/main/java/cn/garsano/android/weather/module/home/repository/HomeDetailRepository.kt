/*
 * Forwards a place chosen by id, name and code to PlaceRepository, passing the given load-state
 * LiveData up to WeatherRepository.
 */
package cn.garsano.android.weather.module.home.repository

import androidx.lifecycle.MutableLiveData
import app.util.PlaceRepository
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.module.app.WeatherRepository

class HomeDetailRepository(loadState: MutableLiveData<State>) : WeatherRepository(loadState) {

    /**
     * Fetches nothing itself: it only hands the three values to PlaceRepository.updateChoosePlace,
     * and being suspend it must be called from a coroutine.
     */
    suspend fun fetchDetail(id: Int, name: String, code: String) {
        PlaceRepository.updateChoosePlace(id, name, code)
    }
}
