package cn.garsano.android.weather.module.home.viewmodel

import androidx.lifecycle.viewModelScope
import cn.garsano.android.weather.module.app.WeatherViewModel
import cn.garsano.android.weather.module.home.repository.HomeDetailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDetailViewModel : WeatherViewModel<HomeDetailRepository>() {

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
}
