/*
 * Holder that shows the hourly forecast chart in detail mode when hourly data exists, and hides
 * the section otherwise.
 */
package cn.garsano.android.weather.module.weatherDetail.adapter

import android.view.View
import android.widget.LinearLayout
import cn.garsano.android.weather.common.widget.Hour24ItemView
import cn.garsano.android.weather.module.home.adapter.BaseItemHolder
import cn.garsano.weather.sy.R
import bean.HourlyBean

class Detail24WeatherHolder(view: View) : BaseItemHolder<HourlyBean>(view) {
    private var rootView = view.findViewById<LinearLayout>(R.id.rooView)
    private var hourView = view.findViewById<Hour24ItemView>(R.id.days_15_detail_hour24view)

    override fun bindData(bean: HourlyBean) {
        super.bindData(bean)
        val hours = bean.hourlyList()
        // With a null or empty list, only rootView is hidden; the chart keeps its previous
        // visibility and data.
        if (!hours.isNullOrEmpty()) {
            rootView?.visibility = View.VISIBLE
            hourView?.visibility = View.VISIBLE
            // Detail mode is set before the data is passed in, so the chart renders in that mode.
            hourView?.setDetailMode(true)
            hourView?.setHourlyData(hours)
        } else {
            rootView?.visibility = View.GONE
        }
    }

}
