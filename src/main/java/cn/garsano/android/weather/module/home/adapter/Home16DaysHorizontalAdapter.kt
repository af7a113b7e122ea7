/*
 * Lays out daily forecast columns, each one-sixth of the screen width minus the side margins. Each
 * column shows weekday, date, day and night sky text and icons, wind direction and scale, an AQI
 * label with its drawable, and a temperature chart segment. The constructor scans the whole list
 * once for the lowest min and the highest max, so every column's chart shares one vertical scale.
 * That scale is computed only in the constructor.
 */
package cn.garsano.android.weather.module.home.adapter

import android.view.View
import android.widget.TextView
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.ScreenUtil
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.common.widget.ChartData
import cn.garsano.android.weather.common.widget.TemperatureChartView
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.weather.sy.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.math.roundToInt

/**
 * Description		: 15日数据列表(水平)
 */
class Home16DaysHorizontalAdapter(dataList: MutableList<DailyWeather>) :
    BaseMultiItemQuickAdapter<DailyWeather, BaseViewHolder>(dataList) {
    /**
     * The starting values are beaten by any real temperature, so the first item sets both bounds.
     */
    private var minTemp = 1000
    private var maxTemp = -1000
    private var itemWidth = 0

    init {
        val startMargin = MainApp.getApp().resources.getDimension(R.dimen.dp_10).toInt()
        val endMargin = MainApp.getApp().resources.getDimension(R.dimen.dp_10).toInt()
        // Example: on a 1080 px wide screen where dp_10 resolves to 30 px, (1080 - 30 - 30) / 6 =
        // 170 px per column.
        itemWidth =
            ((ScreenUtil.getScreenWidthPx(MainApp.getApp()) - startMargin - endMargin) / 6f).toInt()
        addItemType(0, R.layout.layout_home_item_16days_horizontal)
        dataList.forEach { data ->

            if (data.temperature.max > maxTemp) {
                maxTemp = data.temperature.max.toInt()
            }
            if (data.temperature.min < minTemp) {
                minTemp = data.temperature.min.toInt()
            }
        }
        LogUtil.log("DAILY_TEMP", "chartMin=$minTemp chartMax=$maxTemp")
    }


    override fun convert(holder: BaseViewHolder, item: DailyWeather) {
        // Holders are not recycled, so each position keeps its own chart view instead of reusing
        // one already drawn for another day.
        holder.setIsRecyclable(false)
        // Fixes the width so six columns fill the screen width between the margins.
        holder.getView<View>(R.id.rootDayOfWeekHome16Horizontal).layoutParams.width = itemWidth

        DateUtils.instance.apply {
            holder.setText(R.id.tvDayOfWeekHome16Horizontal, getDayOfWeek(item.date))
            holder.setText(R.id.tvDateHome16Horizontal, formatDate(item.date))
        }

        holder.setText(R.id.tvSkyConDayHome16Horizontal, item.skyConD.desc())
        holder.setText(R.id.tvSkyConNightHome16Horizontal, item.skyConN.desc())

        holder.setImageResource(
            R.id.ivSkyConDayHome16Horizontal,
            WeatherUtil.getWeatherIcons(item.skyConD.value, false)[2]
        )
        holder.setImageResource(
            R.id.ivSkyConNightHome16Horizontal,
            WeatherUtil.getWeatherIcons(item.skyConN.value, false)[2]
        )

        holder.setText(
            R.id.tvWindDirectionHome16Horizontal,
            WeatherUtil.getWindDirection(item.wind.max.direction)
        )
        holder.setText(
            R.id.tvWindLevelHome16Horizontal,
            WeatherUtil.getWindScale(item.wind.max.speed)
        )

        val tvAqiLevel = holder.itemView.findViewById<TextView>(R.id.tvAqiLevelHome16Horizontal)
        tvAqiLevel.text = WeatherUtil.getAqiLevelName(item.aqi.avg.chn)
        tvAqiLevel.setCompoundDrawablesWithIntrinsicBounds(
            holder.itemView.resources.getDrawable(
                WeatherUtil.getAqiLineDrawable(
                    item.aqi.avg.chn
                ), null
            ), null, null, null
        )

        val chartView =
            holder.itemView.findViewById<TemperatureChartView>(R.id.chartView)
        // The previous and next days feed the chart so it can connect neighbouring columns. When a
        // neighbour is missing, today's avg is used for both its high and its low, so an avg of
        // 20.4 gives 20 and 20.
        val lastDayTemp = item.lastDayTemp
        chartView.setData(
            minTemp - 1,
            maxTemp + 1,
            ChartData(
                high = (lastDayTemp?.max ?: item.temperature.avg).roundToInt(),
                low = (lastDayTemp?.min ?: item.temperature.avg).roundToInt()
            ),
            ChartData(
                high = item.temperature.max.roundToInt(),
                low = item.temperature.min.roundToInt()
            ),
            ChartData(
                high = (item.nextDayTemp?.max ?: item.temperature.avg).roundToInt(),
                low = (item.nextDayTemp?.min ?: item.temperature.avg).roundToInt()
            ),
            true
        )
    }
}
