/*
 * Life index repository that only hands the shared load-state LiveData to WeatherRepository,
 * adding no members.
 */
package cn.garsano.android.weather.module.lifeindex

import androidx.lifecycle.MutableLiveData
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.module.app.WeatherRepository

class LifeIdxRepository(loadState: MutableLiveData<State>)
    : WeatherRepository(loadState)
