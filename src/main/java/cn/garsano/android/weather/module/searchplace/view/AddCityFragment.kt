package cn.garsano.android.weather.module.searchplace.view

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.model.PlaceItem
import app.util.getAppEventViewModel
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.hideKeyboard
import cn.garsano.android.weather.common.util.LocationUtil
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.widget.smarttablayout.SmartTabLayout
import cn.garsano.android.weather.databinding.FragmentQuickAddCityBinding
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.android.weather.model.Place
import cn.garsano.android.weather.model.RealTime
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.searchplace.adapter.SearchPlaceAdapter
import cn.garsano.android.weather.module.searchplace.model.SearchPlaceResponse
import cn.garsano.android.weather.module.searchplace.viewmodel.SearchPlaceViewModel
import cn.garsano.weather.sy.R
import com.amap.api.location.AMapLocation
import event.LocateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The add-city screen: a search bar over the pages of ways to add a city (the step-by-step
 * province → city → district page). Typing shows the cities whose name or pinyin matches
 * instead of the pages. Once a city is added (picked, found or located) it goes back home.
 */
class AddCityFragment : BaseLifeCycleFragment<SearchPlaceViewModel, FragmentQuickAddCityBinding>() {

    private lateinit var searchAdapter: SearchPlaceAdapter
    private lateinit var searchInput: EditText

    override fun getLayoutId(): Int = R.layout.fragment_quick_add_city

    override fun initView() {
        super.initView()
        showSuccess()
        // A dismissal left from an earlier visit must not close this one.
        getAppEventViewModel().dismissSearchEvent().value = false
        EventBus.getDefault().register(this)

        val pager = rootView.findViewById<ViewPager>(R.id.addCityViewpager)
        pager.adapter = AddCityPagerAdapter(childFragmentManager)
        rootView.findViewById<SmartTabLayout>(R.id.smartTabLayout).setViewPager(pager)

        searchAdapter = SearchPlaceAdapter(R.layout.search_city_with_parent_result_item, null)
        val recycler = rootView.findViewById<RecyclerView>(R.id.searchRecycler)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = searchAdapter
        searchAdapter.setOnItemClickListener { _, _, position ->
            searchAdapter.getItem(position)?.let { onSearchPicked(it) }
        }

        searchInput = rootView.findViewById(R.id.etSearchContent)
        searchInput.doAfterTextChanged { onSearchTextChanged(it?.toString().orEmpty()) }
        rootView.findViewById<View>(R.id.rlSearchClear).setOnClickListener { searchInput.setText("") }
        rootView.findViewById<View>(R.id.add_city_back).setOnClickListener { navUp(it) }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.nameSearchResults.observe(viewLifecycleOwner) { showSearchResults(it) }
        mViewModel.locatedCity.observe(viewLifecycleOwner) { city ->
            EventBus.getDefault().post(Place(city.address))
        }
        mViewModel.realtimeResult().observe(viewLifecycleOwner) { onLocatedWeather(it) }
        mViewModel.choosePlaceResult.observe(viewLifecycleOwner) { id ->
            id?.let { getAppEventViewModel().dismissSearchEvent().value = true }
        }
        getAppEventViewModel().dismissSearchEvent().observe(viewLifecycleOwner) { dismiss ->
            if (dismiss == true) backToHome()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun onSearchTextChanged(text: String) {
        val searching = text.isNotBlank()
        rootView.findViewById<View>(R.id.rlSearchClear).visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        rootView.findViewById<View>(R.id.rlSearch).visibility = if (searching) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.llFind).visibility = if (searching) View.GONE else View.VISIBLE
        if (searching) mViewModel.searchCitiesByName(text.trim())
    }

    private fun showSearchResults(items: List<PlaceItem>?) {
        // A late answer to an older query is dropped once the bar is cleared.
        if (searchInput.text.isNullOrBlank()) return
        val places = items.orEmpty().map { SearchPlaceResponse.Place(it) }
        searchAdapter.setNewData(places)
        rootView.findViewById<View>(R.id.tv_empty).visibility = if (places.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A district found is added; a province or city found is opened on the step page.
     */
    private fun onSearchPicked(place: SearchPlaceResponse.Place) {
        searchInput.hideKeyboard()
        searchInput.setText("")
        val pager = rootView.findViewById<ViewPager>(R.id.addCityViewpager)
        pager.currentItem = 0
        stepPage()?.pickCity(place.city)
    }

    private fun stepPage(): StepAddFragment? =
        childFragmentManager.fragments.filterIsInstance<StepAddFragment>().firstOrNull()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocate(event: LocateEvent) {
        MainApp.getInstance().locationUtil.startLocation(object : LocationUtil.LocationCallback {
            override fun onLocationSuccess(location: AMapLocation) {
                LogUtil.debug("AddCity", "located adCode=${location.adCode} ${location.longitude},${location.latitude}")
                if (isAdded) {
                    mViewModel.locate(location)
                    EventBus.getDefault().post(location)
                }
            }

            override fun onLocationFailed() {
                context?.let { Toast.makeText(it, R.string.add_city_locate_failed, Toast.LENGTH_SHORT).show() }
            }
        })
    }

    /**
     * The located city's weather came: it is kept among the followed cities with it.
     */
    private fun onLocatedWeather(realtime: RealTime.Realtime?) {
        val located = mViewModel.locatedCity.value ?: return
        if (realtime == null) return
        located.temperature = realtime.temperature.toInt().toString() + "℃"
        located.skycon = realtime.skycon
        mViewModel.saveChoosePlace(
            ChoosePlaceData(0, true, located.address, realtime.temperature.toInt(), realtime.skycon)
        )
    }

    private fun backToHome() {
        getAppEventViewModel().dismissSearchEvent().value = false
        getAppEventViewModel().scrollToCurrent.value = true
        navUp(rootView)
    }

    private inner class AddCityPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val titles = listOf(getString(R.string.add_city_tab_step))

        override fun getCount(): Int = titles.size

        override fun getItem(position: Int): Fragment = StepAddFragment()

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
