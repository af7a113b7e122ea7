package cn.garsano.android.weather.module.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bean.HomeAqiBean
import cn.garsano.android.weather.common.widget.recyclerview.ChildRecyclerView
import cn.garsano.weather.sy.R
import items.AirQualityItem
import items.HeaderItem
import items.Home16DaysBean
import items.LifeIndexItem

/**
 * The rows of a city page, one per item: header ([HeaderItem]), life indexes
 * ([LifeIndexItem]), days ([Home16DaysBean]: trend chart + 15-day list), air quality
 * ([AirQualityItem]). The list is read live, so callers notify after changing it.
 */
class MultiTypeAdapter(
    private val activity: Activity?,
    private val fragment: Fragment,
    private val items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The nested list that takes over scrolling at the bottom of the page (none yet). */
    var currentChildRecyclerView: ChildRecyclerView? = null

    private var itemHolder: ItemHolder? = null

    fun getChildRecyclerView(): ChildRecyclerView? = currentChildRecyclerView

    fun getItemHolder(): ItemHolder? = itemHolder

    fun getHomeItemHolder(): HomeItemHolder<*>? = itemHolder?.homeItemHolder

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is HeaderItem -> TYPE_HEADER
        is LifeIndexItem -> TYPE_LIFE_INDEX
        is Home16DaysBean -> TYPE_DAYS
        is AirQualityItem -> TYPE_AQI
        else -> throw IllegalArgumentException("no row for ${item.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> ItemHolder(inflater.inflate(R.layout.layout_item_home, parent, false), fragment)
                .also { itemHolder = it }
            TYPE_LIFE_INDEX -> LifeIndexHolder(inflater.inflate(R.layout.layout_item_lifeindex, parent, false))
            TYPE_DAYS -> HomeDaysHolder(LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            else -> HomeAqiHolder(inflater.inflate(R.layout.layout_home_item_aqi, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> holder.bind(items[position] as HeaderItem)
            is LifeIndexHolder -> holder.bind(items[position] as LifeIndexItem)
            is HomeDaysHolder -> holder.bind(items[position] as Home16DaysBean)
            is HomeAqiHolder -> (items[position] as AirQualityItem).airQuality?.let {
                holder.bindData(HomeAqiBean().apply { setAirQuality(it) })
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_LIFE_INDEX = 1
        const val TYPE_DAYS = 2
        const val TYPE_AQI = 3
    }
}
