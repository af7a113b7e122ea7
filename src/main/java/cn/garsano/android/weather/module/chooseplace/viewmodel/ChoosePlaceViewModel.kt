package cn.garsano.android.weather.module.chooseplace.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.PlaceRepository
import app.util.getAppEventViewModel
import app.util.getAppViewModel
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.base.viewmodel.BaseViewModel
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.chooseplace.model.database.ChoosePlaceDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The followed cities of the city management screen (ChoosePlaceDataBase), matched by name with
 * the cities the home tab pages through (SelectedCity.address).
 */
class ChoosePlaceViewModel : BaseViewModel() {

    val places = MutableLiveData<List<ChoosePlaceData>>()

    fun loadPlaces() {
        viewModelScope.launch {
            places.value = withContext(Dispatchers.IO) { PlaceRepository.loadChoosePlaces(loadState) }
        }
    }

    /**
     * Shows the chosen city on the home tab. A followed city that home does not page through
     * (e.g. after a restart) is found in the city table by its name and followed again.
     * [done] runs once home knows the city.
     */
    fun choose(place: ChoosePlaceData, done: () -> Unit) {
        val cities = getAppViewModel().cities.value.orEmpty()
        val index = cities.indexOfFirst { it.address == place.name }
        if (index >= 0) {
            getAppViewModel().updateSelectedIndex(index)
            getAppEventViewModel().scrollToCurrent.value = true
            done()
            return
        }
        viewModelScope.launch {
            val city = withContext(Dispatchers.IO) {
                PlaceRepository.searchCitiesByName(place.name).map { it.city }
                    .firstOrNull { it.name == place.name && it.hasGeo() }
            }
            if (city == null) {
                done()
                return@launch
            }
            getAppViewModel().updateCurrentCity(
                SelectedCity(
                    isLocation = place.isLocation, adCode = city.areaCode.toString(), province = "",
                    city = "", district = "", lng = city.lng, lat = city.lat, address = place.name
                )
            )
            getAppEventViewModel().scrollToCurrent.value = true
            done()
        }
    }

    /**
     * Unfollows the city: its row goes and the home tab no longer pages to it.
     */
    fun delete(place: ChoosePlaceData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ChoosePlaceDataBase.getInstance(BaseApplication.instance())?.choosePlaceDao()?.delete(place)
            }
            val app = getAppViewModel()
            val all = app.cities.value.orEmpty()
            val left = all.filter { it.address != place.name }
            app.setCities(left)
            val selected = app.selectedIndex.value ?: 0
            val before = all.take(selected).count { it.address == place.name }
            if (before > 0) app.updateSelectedIndex(selected - before)
            else if (selected >= left.size) app.updateSelectedIndex(maxOf(0, left.size - 1))
            loadPlaces()
        }
    }
}
