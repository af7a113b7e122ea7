package cn.garsano.android.weather.module.home.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.model.AlertWeather
import cn.garsano.android.weather.module.home.entity.HomeItemBean
import cn.garsano.weather.sy.R
import items.HeaderItem

/**
 * The header row of a city page: draws a [HeaderItem] through [HomeItemHolder] (realtime,
 * today's range, the 24 hours, alerts) plus the forecast key point and the air quality line.
 */
class ItemHolder(view: View, fragment: Fragment) : RecyclerView.ViewHolder(view) {

    /** What the page hears from its header; every member is optional. */
    interface Callback {
        fun onAlertClick() {}
    }

    val homeItemHolder = HomeItemHolder<HomeItemBean>(view, fragment, null)
    private val keypointView: TextView? = view.findViewById(R.id.home_item_top_keypoint)
    private val aqiView: TextView? = view.findViewById(R.id.home_item_top_aqi)
    private var callback: Callback? = null

    init {
        homeItemHolder.setOnItemClickListener(object : HomeItemHolder.HomeItemCallback {
            override fun onItemClick(position: HomeItemHolder.HomeItemCallback.ItemPosition?) {
                if (position == HomeItemHolder.HomeItemCallback.ItemPosition.ALERT) callback?.onAlertClick()
            }
        })
    }

    fun bind(item: HeaderItem) {
        val bean = HomeItemBean().apply {
            areaCode = item.placeName
            cityName = item.placeName
            realTime = item.realtime
            hour24Data = item.hourlyList ?: emptyList()
            warnList = item.alerts?.filterIsInstance<AlertWeather>()
            day2List = item.dailyList?.take(2)
            // drawn once the days are there: drawn before, the holder keeps 未知 for today's range
            refresh = item.dailyList != null
        }
        homeItemHolder.bindData(bean)
        keypointView?.text = item.headerText
        item.realtime?.air_quality?.let {
            aqiView?.text = "空气${it.description.chn} ${it.aqi.chn.toInt()}"
        }
    }

    fun setScrollProgress(progress: Float) {
        homeItemHolder.updateLayout(progress)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
