/*
 * Fills each row of the vertical daily forecast list from one DailyWeather item: weekday, date, a
 * combined day and night weather text, an icon and a min~max temperature range. Only item type 0
 * is registered, so every row uses the same layout.
 */
package cn.garsano.android.weather.module.home.adapter

import android.text.TextUtils
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.weather.sy.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Description		: 15日数据列表
 */
class Home16DaysAdapter(dataList: MutableList<DailyWeather>) :
    BaseMultiItemQuickAdapter<DailyWeather, BaseViewHolder>(dataList) {

    init {
        addItemType(0, R.layout.layout_home_16days_item)
    }


    override fun convert(holder: BaseViewHolder, item: DailyWeather) {
        item.run {
            DateUtils.instance.apply {
                holder.setText(R.id.tv_dateinfo, getDayOfWeek(date))
                holder.setText(R.id.tv_date, formatDate(date))
            }
            val tvWeather = item.skyConD.desc()
            val tvWeather1 = item.skyConN.desc()
            // If the day and night descriptions are equal and non-empty, one is shown; otherwise
            // they are joined with 转. For example, day A and night B gives A转B. An empty day
            // description with an empty night description also gives 转.
            holder.setText(
                R.id.tv_weather,
                if (!TextUtils.isEmpty(tvWeather) && tvWeather == tvWeather1) tvWeather else "$tvWeather" + "转" + tvWeather1
            )
            holder.setImageResource(
                R.id.iv_weather,
                WeatherUtil.getWeatherIcons(skycon.value, item.isNight)[2]
            )
            // toInt truncates toward zero, so a min of 3.7 and a max of 12.9 show as 3~12°.
            holder.setText(
                R.id.tv_wendu,
                "${item.min.toInt()}" + "~" + "${item.max.toInt()}" + "°"
            )

        }
    }
}
