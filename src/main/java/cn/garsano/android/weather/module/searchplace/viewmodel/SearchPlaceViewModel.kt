/*
 * Holds the state of the place search and pick screens as LiveData fields, which each method fills
 * from a coroutine that calls the repository on the IO dispatcher and then sets the result on the
 * main thread. The repository's searches fill separate fields: hot places, name matches, area-code
 * lists, recent cities, and the current cities along with the located one. Picking or locating a
 * city goes through selectCity, which updates the app-wide current city, posts a change event and
 * loads its weather, in that order. Adding a city resolves its coordinates and reports analytics
 * events.
 */
package cn.garsano.android.weather.module.searchplace.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.model.PlaceItem
import app.util.Analytics
import app.util.getAppEventViewModel
import app.util.getAppViewModel
import app.util.launchRequest
import app.util.locationName

import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.model.AMapGeo
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.City
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.app.WeatherViewModel
import cn.garsano.android.weather.module.searchplace.model.SearchPlaceResponse
import cn.garsano.android.weather.module.searchplace.repository.SearchPlaceRepository

import com.amap.api.location.AMapLocation
import com.bytedance.applog.AppLog

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.HashMap

class SearchPlaceViewModel : WeatherViewModel<SearchPlaceRepository>() {
    val hotPlaces = MutableLiveData<SearchPlaceResponse>()

    val locationCity = MutableLiveData<ChoosePlaceData>()

    val allCities = MutableLiveData<List<ChoosePlaceData>>()

    val nameSearchResults = MutableLiveData<List<PlaceItem>>()

    val cityListByCode = MutableLiveData<List<City>>()

    val recentCities = MutableLiveData<List<City>>()

    val selectedCity = MutableLiveData<Long?>()

    val choosePlaceResult = MutableLiveData<Long?>()

    val geoResult = MutableLiveData<AMapGeo>()

    /**
     * Observers of cityChangedEvent can read the new city, because updateCurrentCity runs before
     * the event is posted; the weather then loads from the city's own lng and lat strings.
     */
    fun selectCity(city: SelectedCity){
        getAppViewModel().updateCurrentCity(city)
        getAppEventViewModel().cityChangedEvent.postValue(true)
        loadWeather(city.lng, city.lat)
    }

    fun addCity(city: City){
        // On success, geoResult gets the repository's geo for the city. Any other failure is only
        // sent to analytics, so geoResult keeps its old value. loadState is passed on to
        // launchRequest.
        launchRequest({
            try {
                val geo = mRepository.searchGeoByCity(city)
                LogUtil.info("geo", "result--->$geo")
                geoResult.value = geo
                // the add-city event is reported only while the flag is unset
                if(!MmkvUtil.getBoolean("on_add_city", false)){
                    AppLog.onEventV3("on_add_city")
                    Analytics.trackEvent("on_add_city")
                    MmkvUtil.putBoolean("on_add_city",true)
                    LogUtil.debug("applog", "log event ---------->log event on add city")
                }

            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still cancels normally instead of
                // being logged as a request error.
                if (e is CancellationException) throw e
                // Both entries carry a "geo---" prefix: msg holds the exception message, and error
                // holds its toString, which includes the class name.
                val map = HashMap<String, String>()
                map["msg"] = "geo---"+e.message
                map["error"] = "geo---"+e.toString()
                Analytics.trackEvent("HTTP_REQUEST_ON_ERROR", map)
                LogUtil.debug("applog", "log event ---------->log event on add city")
            }
        }, loadState)
    }
    /**
     * Province, city and district are left empty and isLocation is false. The address prefers
     * ext_name over name, so a city with ext_name null and name "A" gets the address "A".
     */
    fun toSelectedCity(city: City):SelectedCity{
        val province=""
        val cityName=""
        val region=""
        val areaCode=city.areaCode.toString()
        val lng = city.lng
        val lat = city.lat
        val name = if(city.ext_name.isNullOrEmpty()) city.name else city.ext_name!!
        return SelectedCity(isLocation = false, adCode = areaCode, province = province, city = cityName, district = region, lng = lng, lat = lat, address = name)
    }
    fun saveChoosePlace(choosePlaceData: ChoosePlaceData) {
        viewModelScope.launch {
            // savePlace runs off the main thread, and its Long? result is set on the main thread,
            // where LiveData.value must be assigned.
            choosePlaceResult.value = withContext(Dispatchers.IO){
                mRepository.savePlace(choosePlaceData)
            }
            // selectedCity takes the same saved value, so both observers see the save result,
            // including a null one.
            selectedCity.value = choosePlaceResult.value
        }
    }
    fun loadCitiesByCode(code:Int) {
        viewModelScope.launch {
            cityListByCode.value = withContext(Dispatchers.IO){
                val result = mRepository.fetchWeatherByAreaCode(code)
                LogUtil.info("searchCity", "result-->  $result")
                result
            }
        }
    }


    fun loadLocationCities() {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                val cities = mRepository.fetchCurrentCities()
                // Only the first place flagged isLocation is kept. If none is flagged,
                // locationCity is left untouched and keeps any earlier value.
                var location:ChoosePlaceData? = null
                for (place in cities) {
                    if(place.isLocation){
                        location = place
                        break
                    }
                }
                // Both values are set together on the main thread, so allCities is published
                // before locationCity.
                withContext(Dispatchers.Main){
                    allCities.value = cities
                    location?.let {
                        locationCity.value = it
                    }
                }
            }
        }
    }
    fun loadRecentCities() {
        viewModelScope.launch {
            recentCities.value = withContext(Dispatchers.IO){
                val cities = mRepository.fetchAllPlaces()
                LogUtil.info("searchCity", "result-->  $cities")
                cities
            }
        }
    }


    fun searchCitiesByName(name:String) {
        viewModelScope.launch {
            nameSearchResults.value = withContext(Dispatchers.IO){
                val cities = mRepository.searchPlaceByName(name)
                LogUtil.info("searchCity", "result-->  $cities")
                cities
            }
        }
    }

    /**
     * This exposes the realtimeData LiveData inherited from WeatherViewModel.
     */
    fun realtimeResult(): MutableLiveData<RealTime.Realtime> = realtimeData

    /**
     * The cities (level 1) of the city table, offered for a quick pick.
     */
    fun loadHotPlaces() {
        viewModelScope.launch {
            hotPlaces.value = withContext(Dispatchers.IO) {
                // Each hot place is wrapped in a Place, and the list is returned with the status
                // "ok" set by this method.
                val places = mRepository.fetchHotPlaces().map { SearchPlaceResponse.Place(it) }
                SearchPlaceResponse("ok", places)
            }
        }
    }

    /**
     * Makes the located position a followed city (first on the home tab). The city is looked up
     * by the position's area code, else by its district (or city) name, else as the district
     * nearest to the position; without a match the fix itself is used, named after the place.
     */
    fun locate(location: AMapLocation) {
        viewModelScope.launch {
            val city = withContext(Dispatchers.IO) {
                // A missing or non-numeric adCode makes toIntOrNull yield null, so the code lookup
                // is skipped. A lookup that returns null falls through to the next one.
                location.adCode?.toIntOrNull()?.let { mRepository.findCityByCode(it) }
                    ?: mRepository.findCityByName(location.district.orEmpty(), location.city.orEmpty())
                    ?: mRepository.findNearestCity(location.longitude, location.latitude)
            }
            // Without a matched city, the location's own name is used, and if that is empty, a
            // fixed label is used instead.
            val name = city?.let { if (it.ext_name.isNullOrEmpty()) it.name else it.ext_name!! }
                ?: location.locationName.ifEmpty { "当前位置" }
            val located = SelectedCity(
                isLocation = true,
                adCode = city?.areaCode?.toString() ?: location.adCode.orEmpty(),
                province = location.province.orEmpty(),
                city = location.city.orEmpty(),
                district = location.district.orEmpty(),
                lng = if (city?.hasGeo() == true) city.lng else location.longitude.toString(),
                lat = if (city?.hasGeo() == true) city.lat else location.latitude.toString(),
                address = name
            )
            // locatedCity is published before selectCity starts the weather load.
            locatedCity.value = located
            selectCity(located)
        }
    }

    /**
     * This is initialized with the other properties when the object is built, so locate can use it
     * even though it is declared later.
     */
    val locatedCity = MutableLiveData<SelectedCity>()
}
