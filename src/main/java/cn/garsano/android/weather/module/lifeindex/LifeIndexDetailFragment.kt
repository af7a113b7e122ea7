/*
 * Shows life index readings day by day under six radio tabs: sport, car washing, dressing, UV,
 * comfort and cold. initData asks the view model for daily data. When that data is observed, each
 * day becomes one LifeIndexItem in each of six per-tab lists, and selectTab then checks the tab
 * given by the "index" argument. Checking a tab fires the RadioGroup listener set in initView,
 * which copies that tab's list into shownItems and refreshes the RecyclerView. The listener must
 * already be set when selectTab runs, or no list is shown.
 */
package cn.garsano.android.weather.module.lifeindex

import entity.LifeIndexItem
import entity.LifeIndexType
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.base.view.BaseLifeCycleFragment
import cn.garsano.android.weather.common.onClick
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.databinding.LifeIndexDetailFragmentBinding
import cn.garsano.android.weather.module.lifeindex.adapter.LifeIdxAdapter
import cn.garsano.weather.sy.R
import app.util.AppSettings

class LifeIndexDetailFragment: BaseLifeCycleFragment<LifeIdxViewModel,LifeIndexDetailFragmentBinding>() {

    /**
     * Tab position from the "index" argument. A missing bundle or key gives 0 (sport), and values
     * outside 0..5 match no branch in selectTab, so no tab is checked.
     */
    private val selectedIndex by lazy { arguments?.getInt("index")?:0 }

    /**
     * The six per-tab lists are filled together, so entry i of each list belongs to the same day.
     */
    private val sportItems = ArrayList<LifeIndexItem>()
    private val carWashItems = ArrayList<LifeIndexItem>()
    private val dressingItems = ArrayList<LifeIndexItem>()
    private val uvItems = ArrayList<LifeIndexItem>()
    private val comfortItems = ArrayList<LifeIndexItem>()
    private val coldItems = ArrayList<LifeIndexItem>()

    /**
     * This is the same list object the adapter reads, so showItems changes it in place instead of
     * replacing it.
     */
    private val shownItems = ArrayList<LifeIndexItem>()
    private val adapter = LifeIdxAdapter(shownItems)

    override fun getLayoutId() = R.layout.life_index_detail_fragment

    override fun initData() {
        super.initData()
        // The result is not returned here; it arrives through the getDailyData observer in
        // initDataObserver.
        mViewModel.loadDaily(
            deviceId = AppSettings.deviceId,
            channelId = AppSettings.channelId
        )
    }
    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.getDailyData().observe(this){ daily ->
            showSuccess()
            // When life_index is null no items are built, but selectTab below still runs.
            daily.life_index?.let {
                // One item per day for each life index tab, keyed by the car washing days
                for (i in it.carWashing.indices){
                    // The loop length comes from carWashing, so aqi, skycon, dressing,
                    // ultraviolet, comfort and coldRisk must each have at least that many entries,
                    // or indexing throws. The date parsed here is shared by all six items of the
                    // day.
                    val date = DateUtils.parseDate(it.carWashing[i].date)

                    // Sport has no source field of its own. Its text and level are derived from
                    // the day's average AQI (chn converted to Int) and the skycon description.
                    LifeIndexItem(
                        type = LifeIndexType.SPORT,
                        date = date,
                        content = WeatherUtil
                            .getExerciseSuitability(
                                daily.air_quality.aqi[i].avg.chn.toInt(),
                                daily.skycon[i].desc()
                            ),
                        level = WeatherUtil
                            .getActivityLevel(
                                daily.air_quality.aqi[i].avg.chn.toInt(),
                                daily.skycon[i].desc()
                            )
                    ).let{sportItems.add(it)}

                    LifeIndexItem(
                        type = LifeIndexType.CAR,
                        date = date,
                        content = it.carWashing[i].desc,
                        level = WeatherUtil.parseNonNegativeInt(it.carWashing[i].index)
                    ).let{carWashItems.add(it)}

                    LifeIndexItem(
                        type = LifeIndexType.DRESSING,
                        date = date,
                        content = WeatherUtil.getClothingName(it.dressing[i].index),
                        level = WeatherUtil.getClothingLevel(it.dressing[i].index)
                    ).let{dressingItems.add(it)}

                    LifeIndexItem(
                        type = LifeIndexType.UV,
                        date = date,
                        content = it.ultraviolet[i].desc,
                        level = WeatherUtil.parseLevelOrOne(it.ultraviolet[i].index)
                    ).let{uvItems.add(it)}

                    LifeIndexItem(
                        type = LifeIndexType.COMFORT,
                        date = date,
                        content = it.comfort[i].desc,
                        level = WeatherUtil.getDressLevel(it.comfort[i].index)
                    ).let{comfortItems.add(it)}

                    LifeIndexItem(
                        type = LifeIndexType.COLD,
                        date = date,
                        content = it.coldRisk[i].desc,
                        level = WeatherUtil.parseNonNegativeInt(it.coldRisk[i].index)
                    ).let{coldItems.add(it)}
                }
            }
            // If this emission checks the button that is already checked, RadioButton fires no
            // change, so the listener does not run and the shown list is not refreshed.
            selectTab()
        }
    }
    override fun initView() {
        super.initView()
        rootView.findViewById<View>(R.id.ivBack).onClick {
            navUp(it)
        }

        // Maps each tab button id to its list. Any other id, such as -1 when the group is cleared,
        // is ignored.
        rootView.findViewById<RadioGroup>(R.id.tabGroup)
            .setOnCheckedChangeListener { _, id ->
                when(id){
                    R.id.tabSport -> showItems(sportItems)
                    R.id.tabCar -> showItems(carWashItems)
                    R.id.tabDressing -> showItems(dressingItems)
                    R.id.tabUV -> showItems(uvItems)
                    R.id.tabComfort -> showItems(comfortItems)
                    R.id.tabCold -> showItems(coldItems)
                }
            }

        rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            val manager = LinearLayoutManager(this@LifeIndexDetailFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            layoutManager = manager
            // The qualified name is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@LifeIndexDetailFragment.adapter
        }
    }

    /**
     * Indices 0 to 5 map to sport, car, dressing, UV, comfort and cold. Checking the button
     * triggers the tabGroup listener, which shows that tab's list.
     */
    private fun selectTab(){
        when(selectedIndex){
            0 -> rootView.findViewById<RadioButton>(R.id.tabSport).isChecked = true
            1 -> rootView.findViewById<RadioButton>(R.id.tabCar).isChecked = true
            2 -> rootView.findViewById<RadioButton>(R.id.tabDressing).isChecked = true
            3 -> rootView.findViewById<RadioButton>(R.id.tabUV).isChecked = true
            4 -> rootView.findViewById<RadioButton>(R.id.tabComfort).isChecked = true
            5 -> rootView.findViewById<RadioButton>(R.id.tabCold).isChecked = true
        }
    }

    /**
     * Replaces the contents of shownItems and calls notifyDataSetChanged, so switching from a
     * seven-entry tab to another seven-entry tab rebinds all seven rows.
     */
    private fun showItems(items: List<LifeIndexItem>){
        shownItems.clear()
        shownItems.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
