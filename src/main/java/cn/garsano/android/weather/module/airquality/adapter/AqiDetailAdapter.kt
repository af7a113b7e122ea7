package cn.garsano.android.weather.module.airquality.adapter

import ad.AdItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bean.AqiBean
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.module.weatherDetail.adapter.AdapterTypes
import cn.garsano.android.weather.module.weatherDetail.adapter.Detail24AqiHolder
import cn.garsano.android.weather.module.weatherDetail.adapter.DetailViewTypes
import cn.garsano.weather.sy.R
import weather.list.ListItem

/**
 * Rows of the air quality page: the current AQI header (a ListItem of TYPE_ITEMS whose position is
 * the AQI), the hourly AQI chart (AqiBean), a feed ad (AdItem) and the daily AQI list (a ListItem
 * whose items are the days' Daily.Aqi). The list is the caller's and changes with its notify calls.
 */
class AqiDetailAdapter(private val fragment: Fragment, private val items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is AqiBean -> item.itemType()
            is model.Bean -> item.getViewType()
            else -> AdapterTypes.TYPE_ITEMS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DetailViewTypes.getViewTypeIds().aqi24h() ->
                Detail24AqiHolder(inflater.inflate(R.layout.layout_item_detail_aqi_24h_view, parent, false))
            AdapterTypes.getAdType() -> AdHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, -2)
            })
            AdapterTypes.getDailyAqiType() ->
                DailyHolder(inflater.inflate(R.layout.layout_aqi_detail_item_15day, parent, false))
            else -> HeaderHolder(inflater.inflate(R.layout.layout_air_quality_detail_item_top, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is Detail24AqiHolder -> holder.bindData(item as AqiBean)
            is AdHolder -> holder.bind(item as AdItem)
            is DailyHolder -> holder.bind(item as ListItem)
            is HeaderHolder -> holder.bind(item as ListItem)
        }
    }

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val valueView: TextView = view.findViewById(R.id.tvAqiValue)
        private val gradeView: TextView = view.findViewById(R.id.tvAqiGrade)
        private val adviceView: TextView = view.findViewById(R.id.tvAqiAdvice)

        fun bind(item: ListItem) {
            val aqi = item.position.toDouble()
            valueView.text = item.position.toString()
            gradeView.text = WeatherUtil.getAqiLevelName(aqi)
            gradeView.setBackgroundResource(WeatherUtil.getAqiBackground(aqi))
            adviceView.text = WeatherUtil.getAirHealthAdvice(item.position)
        }
    }

    class DailyHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val daysLayout: LinearLayout = view.findViewById(R.id.llAqiDays)

        fun bind(item: ListItem) {
            daysLayout.removeAllViews()
            val inflater = LayoutInflater.from(daysLayout.context)
            item.items?.filterIsInstance<Daily.Aqi>()?.forEach { day ->
                val row = inflater.inflate(R.layout.layout_aqi_15day_scroll_item, daysLayout, false)
                val aqi = day.avg.chn
                row.findViewById<TextView>(R.id.tvAqiDate).text =
                    DateUtils.formatDate(DateUtils.parseDate(day.date))
                row.findViewById<TextView>(R.id.tvAqiDayValue).text = WeatherUtil.formatAqiValue(aqi)
                row.findViewById<TextView>(R.id.tvAqiDayGrade).apply {
                    text = WeatherUtil.getAqiLevelName(aqi)
                    setBackgroundResource(WeatherUtil.getAqiBackground(aqi))
                }
                daysLayout.addView(row)
            }
        }
    }

    inner class AdHolder(private val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        fun bind(item: AdItem) {
            container.removeAllViews()
            val ad = item.getNativeAd() ?: return
            ad.setExpressRenderListener { _, _, _, _ ->
                val adView = ad.adView ?: return@setExpressRenderListener
                (adView.parent as? ViewGroup)?.removeView(adView)
                if (fragment.isAdded) container.addView(adView)
            }
            ad.render()
        }
    }
}
