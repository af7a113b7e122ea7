/*
 * Backs the place-search screen. Most calls hand off to PlaceRepository, while hot places and
 * nearest-district lookups read the local city database directly. Geocoding goes through the
 * geoApi inherited from WeatherRepository. The name and position lookups take a list of candidate
 * City rows and pick a single match or return null.
 */
package cn.garsano.android.weather.module.searchplace.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util.PlaceRepository
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.model.AMapGeo
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.City
import cn.garsano.android.weather.module.app.WeatherRepository
import cn.garsano.android.weather.module.searchplace.model.database.CityDataBase

class SearchPlaceRepository(loadState: MutableLiveData<State>) : WeatherRepository(loadState) {

    suspend fun fetchWeatherByAreaCode(cityCode: Int) = PlaceRepository.loadCitiesByParentCode(cityCode)

    suspend fun fetchAllPlaces() = PlaceRepository.getAllCities()

    suspend fun searchPlaceByName(cityName: String) = PlaceRepository.searchCitiesByName(cityName)

    suspend fun searchGeoByCity(city: City): AMapGeo {
        // A non-empty ext_name is used for geocoding in place of the plain name.
        var cityName = if (TextUtils.isEmpty(city.ext_name)) city.name else city.ext_name!!
        // Levels 0 and 1 send their own areaCode, except a level-1 city whose areaCode is above
        // 9999, which sends parentCode, as every level of 2 or more does; e.g. level 1 with
        // areaCode 110100 sends parentCode.
        val arealCode = if (city.level <= 1){
            if (city.level == 1 && city.areaCode > 9999)  city.parentCode else city.areaCode
        } else city.parentCode
        LogUtil.log("aMAP_GEO", "aMapGeo     name=$cityName areaCode=$arealCode")
        return geoApi.geoByAMap(cityName, arealCode.toString())
    }

    suspend fun savePlace(data: ChoosePlaceData) = PlaceRepository.saveChoosePlace(data)

    suspend fun fetchCurrentCities() = PlaceRepository.loadChoosePlaces(loadState)

    suspend fun fetchHotPlaces(): List<City> =
        CityDataBase.getInstance(BaseApplication.instance())?.cityDao()?.findByLevel(1) ?: emptyList()

    fun findCityByCode(areaCode: Int) = PlaceRepository.findCityByCode(areaCode)

    /**
     * The district called [district] (the one in [cityName] when several share the name), or the
     * city called [cityName] when no district is given.
     */
    suspend fun findCityByName(district: String, cityName: String): City? {
        val name = district.ifEmpty { cityName }
        if (name.isEmpty()) return null
        // The name search can return rows whose name is not an exact match, so only exact name
        // matches are kept.
        val hits = PlaceRepository.searchCitiesByName(name).filter { it.city.name == name }
        // When several districts share a name, the one whose parent is named cityName wins;
        // otherwise the first exact hit is used.
        return (hits.firstOrNull { it.parent?.city?.name == cityName } ?: hits.firstOrNull())?.city
    }

    /**
     * The district whose centre is nearest to the position, if one lies within [NEAR_KM].
     */
    fun findNearestCity(lng: Double, lat: Double): City? {
        val districts = CityDataBase.getInstance(BaseApplication.instance())?.cityDao()?.findByLevel(2).orEmpty()
        // This is an equirectangular approximation: a degree of longitude shrinks by cos(lat), so
        // at lat 60 one degree of longitude counts as about 55.66 km.
        val kmPerDegree = 111.32
        val cosLat = Math.cos(Math.toRadians(lat))
        // Districts without coordinates are skipped. Returns null when no district lies within
        // NEAR_KM.
        return districts.filter { it.hasGeo() }
            .map { it to Math.hypot((it.lng.toDouble() - lng) * kmPerDegree * cosLat, (it.lat.toDouble() - lat) * kmPerDegree) }
            .filter { it.second <= NEAR_KM }
            .minByOrNull { it.second }?.first
    }

    companion object {
        /**
         * Search radius in kilometres used by findNearestCity.
         */
        const val NEAR_KM = 50.0
    }
}
