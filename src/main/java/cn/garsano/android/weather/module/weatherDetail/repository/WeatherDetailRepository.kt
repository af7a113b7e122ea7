/*
 * Declares the weather detail repository, which passes its load-state LiveData to
 * WeatherRepository and adds no members.
 */
package cn.garsano.android.weather.module.weatherDetail.repository

import androidx.lifecycle.MutableLiveData
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.module.app.WeatherRepository

class WeatherDetailRepository(loadState:MutableLiveData<State>):WeatherRepository(loadState) {

}
