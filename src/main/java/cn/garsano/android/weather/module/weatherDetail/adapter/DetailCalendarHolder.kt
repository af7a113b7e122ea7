/*
 * Holder that fills a calendar card with the date, the yi and ji texts, the lunar year and the
 * festival, and makes the card open the calendar detail.
 */
package cn.garsano.android.weather.module.weatherDetail.adapter

import android.view.View
import android.widget.TextView
import cn.garsano.android.weather.common.navigate
import cn.garsano.android.weather.common.setClickListener
import cn.garsano.android.weather.module.home.adapter.BaseItemHolder
import cn.garsano.weather.sy.R
import bean.CalendarBean

class DetailCalendarHolder(view: View) : BaseItemHolder<CalendarBean>(view) {
    private var rootView = view.findViewById<View>(R.id.layout_root)
    private var dateView = view.findViewById<TextView>(R.id.tvCalendarDate)
    private var yiView = view.findViewById<TextView>(R.id.tvYiContent)
    private var jiView = view.findViewById<TextView>(R.id.tvJiContent)
    private var lunarYearView = view.findViewById<TextView>(R.id.tvLunarYear)
    private var lunarFestView = view.findViewById<TextView>(R.id.tvLunarFest)

    private fun openCalendarDetail(view: View) {
        navigate(view, R.id.dailyDetailFragment, R.id.action_daily_detail_to_calendar)
    }

    override fun bindData(bean: CalendarBean) {
        super.bindData(bean)
        // With no calendar data, binding stops here and the views keep whatever an earlier bind
        // left in them.
        val data = bean.calendarData() ?: return
        rootView?.setClickListener { view ->
            openCalendarDetail(view)
        }
        rootView?.visibility = View.VISIBLE
        // Formatted as month, then 月, then day.
        dateView?.text = "${data.month()}月${data.day()}"
        yiView?.text = data.yiContent()
        jiView?.text = data.jiContent()
        // The lunar year label joins stem, branch and zodiac, then appends 年.
        lunarYearView?.text = data.yearStem() + data.yearBranch() + data.yearZodiac() + "年"
        lunarFestView?.text = data.lunarFestival()
    }

}
