package cn.garsano.android.weather.module.searchplace.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util.PlaceRepository
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.model.AMapGeo
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.City
import cn.garsano.android.weather.module.app.WeatherRepository

class SearchPlaceRepository(loadState: MutableLiveData<State>) : WeatherRepository(loadState) {

    suspend fun fetchWeatherByAreaCode(cityCode: Int) = PlaceRepository.loadCitiesByParentCode(cityCode)

    suspend fun fetchAllPlaces() = PlaceRepository.getAllCities()

    suspend fun searchPlaceByName(cityName: String) = PlaceRepository.searchCitiesByName(cityName)

    /**
     * The query name is ext_name when it is non-empty, otherwise name.
     */
    suspend fun searchGeoByCity(city: City): AMapGeo {
        var cityName = if (TextUtils.isEmpty(city.ext_name)) city.name else city.ext_name!!
        // Levels 0 and 1 send their own areaCode, but a level-1 code above 9999 sends parentCode.
        // Level 2 and deeper always send parentCode.
        val arealCode = if (city.level <= 1){
            if (city.level == 1 && city.areaCode > 9999)  city.parentCode else city.areaCode
        } else city.parentCode
        LogUtil.log("aMAP_GEO", "aMapGeo     name=$cityName areaCode=$arealCode")
        return geoApi.geoByAMap(cityName, arealCode.toString())
    }

    suspend fun savePlace(data: ChoosePlaceData) = PlaceRepository.saveChoosePlace(data)

    suspend fun fetchCurrentCities() = PlaceRepository.loadChoosePlaces(loadState)
}
