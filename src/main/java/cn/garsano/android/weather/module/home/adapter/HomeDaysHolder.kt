package cn.garsano.android.weather.module.home.adapter

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import bean.Bean
import bean.Home16DaysHorizontalBean
import cn.garsano.weather.sy.R

/**
 * The days of a city page: the "天气趋势" chart card above the "15日天气" list card, both from
 * the same day list. Each day learns its neighbours' temperatures for the chart.
 */
class HomeDaysHolder(private val root: LinearLayout) : RecyclerView.ViewHolder(root) {
    private val trendHolder: Home16DaysHorizontalHolder<Bean>
    private val daysHolder: Home16DaysHolder<Bean>

    init {
        root.orientation = LinearLayout.VERTICAL
        val inflater = LayoutInflater.from(root.context)
        val trend = inflater.inflate(R.layout.layout_item_home_16days, root, false)
        val days = inflater.inflate(R.layout.layout_item_home_16days, root, false)
        root.addView(trend)
        root.addView(days)
        trendHolder = Home16DaysHorizontalHolder(trend)
        daysHolder = Home16DaysHolder(days)
    }

    fun bind(item: items.Home16DaysBean) {
        val list = item.getDaily() ?: return
        list.forEachIndexed { i, day ->
            day.lastDayTemp = list.getOrNull(i - 1)?.temperature
            day.nextDayTemp = list.getOrNull(i + 1)?.temperature
        }
        trendHolder.bindData(Home16DaysHorizontalBean().apply { setDailyList(list) })
        daysHolder.bindData(bean.Home16DaysBean().apply { setDailyList(list) })
    }
}
