/*
 * Opens three databases lazily from the application instance: chosen places, places and cities. It
 * exposes their DAOs through suspend functions, and a missing DAO mostly turns reads into empty
 * lists and writes into no-ops. City search picks a pinyin or name query and then walks parent
 * codes through loadCitiesById. This builds each result's ancestor chain before returning.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import cn.garsano.android.weather.base.BaseApplication
import cn.garsano.android.weather.common.state.State
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.City
import cn.garsano.android.weather.module.chooseplace.model.database.ChoosePlaceDataBase
import cn.garsano.android.weather.module.searchplace.model.database.CityDataBase
import cn.garsano.android.weather.module.searchplace.model.database.PlaceDataBase
import app.chooseplace.ChoosePlaceDao
import app.dao.CityDao
import app.dao.PlaceDao
import app.model.PlaceItem
import app.state.Status

object PlaceRepository {

    /**
     * Each lazy delegate runs once on first access, and a null from getInstance is cached as null.
     * The DAO built from it stays null as well.
     */
    private val placeDataBase: PlaceDataBase? by lazy {
        createPlaceDataBase()
    }

    private val placeDao: PlaceDao? by lazy {
        createPlaceDao()
    }

    private val chooseDataBase: ChoosePlaceDataBase? by lazy {
        createChooseDataBase()
    }

    private val chooseDao: ChoosePlaceDao? by lazy {
        createChooseDao()
    }

    private val cityDataBase: CityDataBase? by lazy {
        createCityDataBase()
    }

    private val cityDao: CityDao? by lazy {
        createCityDao()
    }

    private fun createChooseDao(): ChoosePlaceDao? {
        return chooseDataBase?.choosePlaceDao()
    }

    private fun createChooseDataBase(): ChoosePlaceDataBase? {
        return ChoosePlaceDataBase.getInstance(BaseApplication.instance())
    }

    private fun createCityDao(): CityDao? {
        return cityDataBase?.cityDao()
    }

    private fun createCityDataBase(): CityDataBase? {
        return CityDataBase.getInstance(BaseApplication.instance())
    }

    private fun createPlaceDao(): PlaceDao? {
        return placeDataBase?.placeDao()
    }

    private fun createPlaceDataBase(): PlaceDataBase? {
        return PlaceDataBase.getInstance(BaseApplication.instance())
    }

    suspend fun updateChoosePlace(code: Int, name: String, des: String) {
        chooseDao?.update(code, name, des)
    }

    /**
     * Recurses upward, attaching the first city found for each parentId. It stops when parentId is
     * null or not positive, or when the lookup returns nothing, so the chain ends at the last
     * ancestor that was found.
     */
    private suspend fun addCityWithParents(place: PlaceItem): PlaceItem {
        if ((place.parentId ?: 0) > 0) {
            val parentCities = loadCitiesById(place.parentId!!)
            if (parentCities.isNotEmpty()) {
                val parent = PlaceItem(parentCities[0])
                place.parent = addCityWithParents(parent)
            } else {
                return place
            }
        }
        return place
    }

    /**
     * Keeps names unique by deleting any existing row with the same name before inserting. Returns
     * the insert result, or null when the DAO is unavailable.
     */
    suspend fun saveChoosePlace(placeItem: ChoosePlaceData): Long? {
        return chooseDao?.let {
            it.findByName(placeItem.name)?.let { temp ->
                LogUtil.debug("insert", chooseDao!!.delete(temp).toString())
            }
            it.insert(placeItem)
        }
    }

    /**
     * Unlike the other loaders, a null DAO throws here through the !! assertion. An empty list
     * posts SUCCESS to loadState directly, while a non-empty one leaves loadState for the caller
     * to update.
     */
    suspend fun loadChoosePlaces(loadState: MutableLiveData<State>): MutableList<ChoosePlaceData> {
        val  results= chooseDao?.loadAll()?.toMutableList()!!
        if (results.isEmpty()) {
            loadState.postValue(
                State(
                    Status.SUCCESS
                )
            )
        }
        return results
    }

    suspend fun getAllCities(): MutableList<City> {
        val result = cityDao?.findTopLevelCities() ?: ArrayList()
        return result.toMutableList()
    }

    suspend fun loadCitiesById(parentCode: Int): MutableList<City> {
        val result = cityDao?.findCitiesByAreaCode(parentCode) ?: ArrayList()
        return result.toMutableList()
    }

    suspend fun searchCitiesByName(name: String): ArrayList<PlaceItem> {
        // Input made only of Latin letters is treated as pinyin. Each letter becomes a prefix
        // followed by %, joined by spaces, so "bj" builds "b%" and then "b% j%" for
        // searchByPinyin. Any other input goes to searchByName unchanged.
        val result: List<City> = if (name.matches(Regex("[a-zA-Z]+"))) {
            val patten = StringBuilder()
            name.toList().forEach {
                if (patten.isNotEmpty()) {
                    patten.append(" ")
                }
                patten.append(it).append("%")
            }
            LogUtil.debug("queryCityByPY", "patten=$patten")
            cityDao?.searchByPinyin("$patten") ?: ArrayList()
        } else {
            cityDao?.searchByName(name) ?: ArrayList()
        }
        val results = ArrayList<PlaceItem>()
        // Each match gets its full parent chain, which costs one extra query per ancestor level.
        result.forEach {
            results.add(addCityWithParents(PlaceItem(it)))
        }
        LogUtil.debug("queryCityByName", "name=$name result--->$results")
        return results
    }

    suspend fun loadCitiesByParentCode(pCode: Int): MutableList<City> {
        val results = cityDao?.findByParentCode(pCode) ?: ArrayList()
        LogUtil.debug("queryCityByParentCode", "pCode=$pCode result--->$results")
        return results.toMutableList()
    }

    /**
     * Not a suspend function, so the DAO call runs on whichever thread calls it.
     */
    fun findCityByCode(areaCode: Int): City? {
        return cityDao?.findCityByAreaCode(areaCode)
    }
}
