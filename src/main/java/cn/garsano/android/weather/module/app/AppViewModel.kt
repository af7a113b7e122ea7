package cn.garsano.android.weather.module.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.model.WeatherBaseResp
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide state shared by all screens: the followed cities, the one shown, and the weather
 * fetched so far (keyed by "lng,lat"). The followed cities are kept across starts.
 */
class AppViewModel : ViewModel() {

    private val _cities = MutableLiveData<ArrayList<SelectedCity>>(loadCities())
    val cities: LiveData<ArrayList<SelectedCity>> get() = _cities
    val selectedCities: LiveData<ArrayList<SelectedCity>> get() = _cities

    private val _selectedIndex = MutableLiveData(0)
    val selectedIndex: LiveData<Int> get() = _selectedIndex

    private val weatherCache = ConcurrentHashMap<String, WeatherBaseResp>()

    fun selectedCities(): LiveData<ArrayList<SelectedCity>> = _cities

    fun updateSelectedIndex(index: Int) {
        if (_selectedIndex.value != index) setOrPost(_selectedIndex, index)
    }

    /**
     * Makes [city] the current one: an equal city already followed is replaced in place,
     * otherwise it is added (a located city goes first). The index points at it.
     */
    fun updateCurrentCity(city: SelectedCity) {
        val list = ArrayList(_cities.value ?: arrayListOf())
        var index = list.indexOf(city)
        if (index >= 0) {
            list[index] = city
        } else if (city.isLocation) {
            list.removeAll { it.isLocation }
            list.add(0, city)
            index = 0
        } else {
            list.add(city)
            index = list.size - 1
        }
        saveCities(list)
        setOrPost(_cities, list)
        setOrPost(_selectedIndex, index)
    }

    fun setCities(list: List<SelectedCity>) {
        saveCities(list)
        setOrPost(_cities, ArrayList(list))
    }

    fun cacheWeather(lng: String, lat: String, resp: WeatherBaseResp) {
        weatherCache[key(lng, lat)] = resp
    }

    private fun loadCities(): ArrayList<SelectedCity> {
        val json = MmkvUtil.getString(KEY_CITIES, null) ?: return ArrayList()
        return try {
            Gson().fromJson<ArrayList<SelectedCity>>(json, object : TypeToken<ArrayList<SelectedCity>>() {}.type)
                ?: ArrayList()
        } catch (e: JsonParseException) {
            LogUtil.warn("AppViewModel", "stored cities unreadable: $e")
            ArrayList()
        }
    }

    private fun saveCities(list: List<SelectedCity>) {
        MmkvUtil.putString(KEY_CITIES, Gson().toJson(list))
    }

    private fun key(lng: String, lat: String) = "$lng,$lat"

    private fun <T> setOrPost(data: MutableLiveData<T>, value: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) data.value = value
        else data.postValue(value)
    }

    companion object {
        private const val KEY_CITIES = "app_selected_cities"
    }
}
