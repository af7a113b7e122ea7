/*
 * Lets the user add a place, either by drilling down a province, city and district grid or by
 * tapping a hot-place entry. Tapping an entry below level 2 asks the view model for its children,
 * and each list that comes back replaces the grid and sets currentLevel. A level-2 entry with
 * coordinates is selected directly; otherwise addCity is called, and a later geoResult is turned
 * into a SelectedCity and selected. The realtime weather result fills that SelectedCity and saves
 * it as ChoosePlaceData, and the selectedCity and choosePlaceResult emissions post app-wide
 * events. The fragment is registered with EventBus in initView and unregistered in onDestroy so
 * that Place location events reach onLocateResult.
 */
package cn.garsano.android.weather.module.searchplace.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.getAppEventViewModel
import event.LocateEvent
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.hideView
import cn.garsano.android.weather.common.setOnDebounceClickListener
import cn.garsano.android.weather.common.util.KeyboardUtil
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.databinding.SearchPlaceFragmentBinding
import cn.garsano.android.weather.model.AMapGeo
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.City
import cn.garsano.android.weather.model.Place
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.model.SelectedCity
import cn.garsano.android.weather.module.searchplace.adapter.City4LevelAdapter
import cn.garsano.android.weather.module.searchplace.adapter.SearchPlaceAdapter
import cn.garsano.android.weather.module.searchplace.model.SearchPlaceResponse
import cn.garsano.android.weather.module.searchplace.viewmodel.SearchPlaceViewModel
import cn.garsano.weather.sy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StepAddFragment : BaseLifeCycleFragment<SearchPlaceViewModel, SearchPlaceFragmentBinding>() {

    private lateinit var searchAdapter: SearchPlaceAdapter
    private lateinit var city4LevelAdapter: City4LevelAdapter

    /**
     * Each level's last list is cached so that the back button can redraw it without another load.
     */
    private var provinceList: List<City>? = null
    private var cityList: List<City>? = null
    private var districtList: List<City>? = null

    /**
     * Level of the list now shown, taken from the first item's level in showCityList.
     */
    private var currentLevel = 0

    /**
     * The district being added. Its name takes priority over the geocoded names in
     * onGeoCodeResult.
     */
    private var pendingCity: City? = null
    /**
     * Built in pickCity or onGeoCodeResult, then given temperature and skycon in onRealtimeLoaded
     * before it is saved.
     */
    private var selectedCity: SelectedCity? = null

    override fun getLayoutId(): Int {
        return R.layout.search_place_fragment
    }

    override fun initView() {
        super.initView()
        showSuccess()
        EventBus.getDefault().register(this)
        initCityAdapter()
        bindBackButton()
        rootView.findViewById<View>(R.id.llLocate).setOnDebounceClickListener { onLocateClicked(it) }
    }

    override fun initData() {
        super.initData()
        mViewModel.loadHotPlaces()
        mViewModel.loadRecentCities()
    }

    override fun initDataObserver() {
        super.initDataObserver()
        appViewModel.selectedCities().observe(this, Observer { list ->
            onSelectedCitiesChanged(list)
        })
        // Hot places arrive as a SearchPlaceResponse and go to the search grid, not the level
        // grid.
        mViewModel.hotPlaces.observe(this) { response ->
            onPlacesResponse(response)
        }
        mViewModel.realtimeResult().observe(this) { realtime ->
            onRealtimeLoaded(realtime)
        }
        mViewModel.selectedCity.observe(this) { cityId ->
            notifyPlaceAdded(cityId)
        }
        mViewModel.choosePlaceResult.observe(this) { cityId ->
            dismissSearchPanel(cityId)
        }
        mViewModel.cityListByCode.observe(this, Observer { list ->
            onSearchResult(list)
        })
        // recentCities feeds the root province level of the drill-down grid.
        mViewModel.recentCities.observe(this, Observer { list ->
            onProvinceListLoaded(list)
        })
        mViewModel.geoResult.observe(this, Observer { geo ->
            onGeoCodeResult(geo)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so views can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocateResult(place: Place) {
        val tvLocation = rootView.findViewById<TextView>(R.id.tv_cur_location)
        tvLocation?.text = place.name
        rootView.findViewById<View>(R.id.tvStartLocateHint)?.hideView()
    }

    fun onLocateClicked(view: View) {
        // The guard stops a click that arrives after the fragment has detached from posting a
        // locate request.
        if (!isAdded) return
        EventBus.getDefault().post(LocateEvent())
    }

    private fun onCityClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(KeyboardUtil) { hideKeyboard() }
        val city = city4LevelAdapter.getItem(position) as City?
        if (city != null) pickCity(city)
    }

    /**
     * Drills down into a province or city, adds a district (or a search hit picked on the host).
     */
    fun pickCity(city: City) {
        run {
            showCurrentCity(city.name)
            // For levels 0 and 1, the children come back through cityListByCode, then
            // onSearchResult and showCityList.
            if (city.level < 2) {
                // 进入下一层
                mViewModel.loadCitiesByCode(city.areaCode)
            } else {
                // 到达最末层，获取天气
                showLoading()
                pendingCity = city
                if (city.hasGeo()) {
                    selectedCity = mViewModel.toSelectedCity(city)
                    mViewModel.selectCity(selectedCity!!)
                } else {
                    //地址查询接口
                    mViewModel.addCity(city)
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        // At the province level there is nothing to go back to.
        if (currentLevel <= 0) return
        currentLevel--
        restoreLevelList()
        showCurrentCity(getParentCityName())
    }

    private fun showCityList(cities: List<City>) {
        // An empty result leaves both the grid and currentLevel unchanged.
        if (cities.isEmpty()) return
        // The whole list is taken to share the first item's level. Levels other than 0 to 2 still
        // update the adapter but are not cached.
        currentLevel = cities[0].level
        when (currentLevel) {
            0 -> provinceList = cities
            1 -> cityList = cities
            2 -> districtList = cities

        }
        city4LevelAdapter.setNewData(cities)
    }

    fun initCityAdapter() {
        city4LevelAdapter = City4LevelAdapter(R.layout.search_result_item, null)
        val countryRecyclerView = rootView.findViewById<RecyclerView>(R.id.place_recycle)
        // Both grids show three columns and scroll vertically.
        countryRecyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        countryRecyclerView.visibility = View.VISIBLE
        countryRecyclerView.adapter = city4LevelAdapter
        //列表添加监听
        city4LevelAdapter.setOnItemClickListener { adapter, view, position -> onCityClicked(adapter, view, position) }
        searchAdapter = SearchPlaceAdapter(R.layout.search_city_with_parent_result_item, null)
        val hotRecyclerView = rootView.findViewById<RecyclerView>(R.id.search_place)
        hotRecyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        hotRecyclerView.adapter = searchAdapter
        // Tapping a search hit goes through the same pickCity path as the level grid.
        searchAdapter.setOnItemClickListener { _, _, position -> searchAdapter.getItem(position)?.let { pickCity(it.city) } }
    }

    /**
     * Linear scan; a null code or a null list gives null.
     */
    fun findCityByAreaCode(areaCode: Int?, cities: List<City>?): City? {
        cities?.forEach {
            if (areaCode != null && it.areaCode == areaCode) return it
        }
        return null
    }

    fun getParentCityName(): String {
        // At the province level no parent exists, so the title is cleared.
        if (currentLevel == 0) return ""
        val parentCode = when (currentLevel) {
            1 -> {
                // At the city level, this finds the province whose areaCode equals the parentCode
                // of the first cached city; if there is no match, the result is an empty string.
                findCityByAreaCode(cityList?.get(0)?.parentCode, provinceList)?.name ?: ""
            }
            2 -> {
                findCityByAreaCode(cityList?.get(0)?.parentCode, cityList)?.name ?: ""
            }
            else -> ""
        }
        return parentCode
    }

    fun restoreLevelList() {
        // A level only redraws if its cache is non-empty; otherwise the grid stays as it was even
        // though currentLevel has already dropped.
        if (currentLevel == 0 && !provinceList.isNullOrEmpty()) {
            showCityList(provinceList!!)
        } else if (currentLevel == 1 && !cityList.isNullOrEmpty()) {
            showCityList(cityList!!)
        } else if (currentLevel == 2 && !districtList.isNullOrEmpty()) {
            showCityList(districtList!!)
        }
    }

    fun showCurrentCity(name: String?) {
        // A null or empty name hides the current-selection row.
        rootView.findViewById<View>(R.id.ll_cur_select_city).visibility =
            if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE
        rootView.findViewById<TextView>(R.id.tv_step_find_title).text = name
    }

    fun showSearchResults(places: List<SearchPlaceResponse.Place>?) {
        searchAdapter.setNewData(places)
    }

    private fun bindBackButton() {
        rootView.findViewById<View>(R.id.iv_step_find_back).setOnClickListener { onBackClicked(it) }
    }

    /**
     * 展示城市列表
     */
    fun onProvinceListLoaded(list: List<City>?) {
        list?.let {
            LogUtil.log("searchCity", "result=$it")
            // This list becomes the root cache that back navigation returns to.
            provinceList = it
            showCityList(it)
        }
    }

    /**
     * 展示所选城市的天气
     */
    fun onRealtimeLoaded(realtime: RealTime.Realtime?) {
        // A null result skips the save, but showSuccess still clears the loading state set in
        // pickCity.
        if (realtime != null) {
            // The temperature is stored as text with a ℃ suffix, e.g. 23 becomes "23℃".
            selectedCity?.temperature = realtime.temperature.toString() + "℃"
            selectedCity?.skycon = realtime.skycon
            mViewModel.saveChoosePlace(
                ChoosePlaceData(
                    0,
                    false,
                    selectedCity?.address.toString(),
                    realtime.temperature.toInt(),
                    realtime.skycon
                )
            )
        }
        showSuccess()
    }

    /**
     * 所选城市添加完成
     */
    fun notifyPlaceAdded(cityId: Long?) {
        // A null id means nothing was added; otherwise cityAddedEvent receives true.
        cityId?.let {
            requireActivity().getAppEventViewModel().cityAddedEvent().postValue(true)
        }
    }

    /**
     * 所选城市添加完成
     */
    fun dismissSearchPanel(cityId: Long?) {
        cityId?.let {
            // Besides notifying the host, the hot-place grid is hidden once the place is saved.
            requireActivity().getAppEventViewModel().dismissSearchEvent().postValue(true)
            rootView.findViewById<View>(R.id.search_place)?.hideView()
        }
    }

    /**
     * 所选城市获取经纬度
     */
    fun onGeoCodeResult(geo: AMapGeo?) {
        // Only the first geocode is used, and only when count reports at least one.
        if (geo != null && geo.count > 0) {
            val first = geo.geocodes[0]
            first?.let { _firt ->
                val location = _firt.location.split(",")
                val log = location[0]
                val lat = location[1]
                // The name falls back from pendingCity's name to the geocoded district and then to
                // the city. Any district or city value that is not a String counts as empty.
                var name = if(pendingCity?.name.isNullOrEmpty()) (_firt.district as? String ?: "") else pendingCity!!.name
                if(name.orEmpty().isEmpty()) name = (_firt.city as? String ?: "")
                selectedCity = SelectedCity(
                    isLocation = false,
                    province = _firt.province,
                    adCode = _firt.adcode.toString(),
                    city = _firt.city as? String ?: "",
                    district = _firt.district as? String ?: "",
                    lng = log,
                    lat = lat,
                    address = name
                )
                mViewModel.selectCity(selectedCity!!)
            }
        }
    }

    /**
     * 选择的城市列表有变更
     */
    fun onSelectedCitiesChanged(events: ArrayList<SelectedCity>) {
        // The located address is shown only when the first selected city is a location entry;
        // otherwise the start-locating hint stays visible.
        if (events.isEmpty() || !events[0].isLocation) {
            rootView.findViewById<View>(R.id.tvStartLocateHint).visibility = View.VISIBLE
        } else {
            rootView.findViewById<TextView>(R.id.tv_cur_location).text = events[0].address
            rootView.findViewById<View>(R.id.tvStartLocateHint).visibility = View.GONE
        }
    }

    /**
     * 搜索地名的结果
     */
    fun onSearchResult(list: List<City>?) {
        list?.let {
            LogUtil.log("searchCity", "result=$it")
            // Child lists for a drilled-into province or city land here.
            showCityList(it)
        }
    }

    /**
     * 热门地点
     */
    fun onPlacesResponse(response: SearchPlaceResponse?) {
        response?.let {
            // The places go to the hot-place grid, whose taps call pickCity.
            showSearchResults(it.places)
        }
    }
}
