/*
 * Holder that renders a horizontally scrolling row of hourly air-quality cells and opens the AQI
 * detail on tap. bindData hides the section when there are fewer than five entries. It sizes the
 * row so about five and a half cells fit the screen, finds the current hour, then binds each entry
 * through bindHourItem. bindHourItem keeps two parallel LinearLayouts, one of visible cells and
 * one of blank click cells, where child i of each belongs to entry i. Existing children are reused
 * and only missing ones are inflated.
 */
package cn.garsano.android.weather.module.weatherDetail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.garsano.android.weather.common.navigate
import cn.garsano.android.weather.common.setClickListener
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.ScreenUtil
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.common.widget.radius.RadiusTextView
import cn.garsano.android.weather.model.Aqi
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.home.adapter.BaseItemHolder
import cn.garsano.weather.sy.R
import bean.AqiBean

class Detail24AqiHolder(view: View) : BaseItemHolder<AqiBean>(view) {

    private var titleView = view.findViewById<TextView>(R.id.tvTitle)
    private var aqiContainer = view.findViewById<LinearLayout>(R.id.ll_twenty_four)
    private var scrollView = view.findViewById<HorizontalScrollView>(R.id.hour24_view_root)
    private var hourLayout = view.findViewById<LinearLayout>(R.id.ll_hour24_layout)
    private var clickLayout = view.findViewById<LinearLayout>(R.id.ll_click_view)
    /**
     * Cell width in pixels; bindData computes it only when the row is rebuilt, and bindHourItem
     * uses it for newly added cells.
     */
    private var itemWidth = 0

    /**
     * Index of the entry matching the current hour, or -1 if none has matched yet; cells before it
     * are dimmed and the cell at it is highlighted.
     */
    private var selectedIndex = -1

    private val pastAlpha = 0.4f
    private val fullAlpha = 1.0f

    init {
        titleView.text = "24小时空气质量"
    }

    private fun openAqiDetail(view: View) {
        navigate(view, R.id.dailyDetailFragment, R.id.action_daily_detail_to_aqi)
    }

    fun bindHourItem(aqi: Aqi, position: Int) {
        // A child already at this position is reused; otherwise a cell and its click view are
        // created and appended, which assumes positions arrive in order.
        val hasView = hourLayout!!.childCount > position
        var view: View
        var clickView: View
        if (hasView) {
            view = hourLayout!!.getChildAt(position)
            clickView = clickLayout!!.getChildAt(position)
        } else {
            clickView = View(context)
            // Inflated without a parent; the width and height come from the params given to
            // addView instead.
            view = LayoutInflater.from(context).inflate(R.layout.layout_aqi_item_view, null)
            hourLayout!!.addView(
                view, ViewGroup.LayoutParams(
                    itemWidth,
                    ScreenUtil.dpToPx(
                        MainApp.appContext(),
                        95
                    )
                )
            )
            clickLayout!!.addView(
                clickView, LinearLayout.LayoutParams(
                    itemWidth,
                    ScreenUtil.dpToPx(
                        MainApp.appContext(),
                        95
                    ), 1f
                )
            )
        }

        val timeView = view.findViewById<TextView>(R.id.item_hours_time)
        val rootView = view.findViewById<LinearLayout>(R.id.layout_root)
        val aqiView = view.findViewById<TextView>(R.id.tv_aqi)
        val gradeView = view.findViewById<RadiusTextView>(R.id.tv_grade)

        // Hours earlier than the current one are drawn at 0.4 alpha.
        if (position < selectedIndex) {
            view.alpha = pastAlpha
        } else {
            view.alpha = fullAlpha
        }

        // Characters 11 to 15 are taken as the time, which is the HH:mm part of a "yyyy-MM-dd
        // HH:mm..." string; shorter or empty values show "00:00".
        if (!TextUtils.isEmpty(aqi.datetime) && aqi.datetime.length >= 16) {
            val time = aqi.datetime.substring(11, 16)
            timeView.text = time
        } else {
            timeView.text = "00:00"
        }
        if (position == selectedIndex) {
            rootView.setBackgroundResource(R.mipmap.bg_air_quality_select)
        } else {
            rootView.background = null
        }
        // The chn value drives both the number shown and the grade badge.
        val value = aqi.value.chn
        aqiView.text = WeatherUtil.formatAqiValue(value)
        gradeView.setAirQualityGrade(value)
    }

    override fun bindData(bean: AqiBean) {
        super.bindData(bean)
        // The whole container is the tap target and navigates from dailyDetailFragment along the
        // AQI action.
        aqiContainer.setClickListener {
            openAqiDetail(it)
        }
        val aqiList = bean.airQuality()?.aqi
        val size = aqiList?.size ?: 0
        // With fewer than five entries, including a null list, the section is hidden and nothing
        // is bound.
        if (size < 5) {
            aqiContainer.visibility = View.GONE
            return
        }
        aqiContainer.visibility = View.VISIBLE
        // Scrolls back to the start so a recycled holder does not keep the previous scroll offset.
        scrollView.scrollTo(0, 0)
        // The row is rebuilt only when the entry count changes; same-size rebinds keep the cells
        // and itemWidth.
        if (hourLayout.childCount != size) {
            hourLayout.removeAllViews()
            clickLayout.removeAllViews()
            val paddingLeft: Int = ScreenUtil
                .dpToPx(
                    MainApp.appContext(),
                    10
                ) * 2
            val screenWidth: Int = ScreenUtil
                .getScreenWidthPx(MainApp.appContext()) - paddingLeft
            // For example, on a 1080 px wide screen at density 3, the padding is 30 × 2 = 60 px,
            // and 1020 / 5.5 gives a cell width of 185 px.
            itemWidth = (screenWidth / 5.5f).toInt()
            val layoutParams =
                RelativeLayout.LayoutParams(itemWidth * size, ViewGroup.LayoutParams.WRAP_CONTENT)
            hourLayout.layoutParams = layoutParams
        }
        // If several entries match the current hour, the last one wins.
        aqiList?.forEachIndexed { index, aqi ->
            if (DateUtils.dayNightHelper.isCurrentHour(aqi.datetime)) {
                selectedIndex = index
            }
        }
        aqiList?.forEachIndexed { index, aqi ->
            bindHourItem(aqi, index)
        }
    }
}
