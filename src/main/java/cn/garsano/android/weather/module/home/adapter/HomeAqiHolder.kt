/*
 * Fills the home page air quality card from a HomeAqiBean. The chn AQI value picks the background
 * icon, the shown number and the health advice, and each pollutant goes to its own text view. All
 * views are looked up once when the holder is created. Tapping anywhere on the card opens the AQI
 * detail screen with hideTab set.
 */
package cn.garsano.android.weather.module.home.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bean.HomeAqiBean
import cn.garsano.android.weather.common.navigateTo
import cn.garsano.android.weather.common.onClick
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.weather.sy.R

class HomeAqiHolder(itemView: View) : BaseItemHolder<HomeAqiBean>(itemView) {
    private var aqiIcon = itemView.findViewById<ImageView>(R.id.ivHomeItemAqiValue)
    private var aqiValue = itemView.findViewById<TextView>(R.id.tvHomeItemAqiValue)
    private var aqiGrade = itemView.findViewById<TextView>(R.id.tvHomeItemAqiGrade)
    private var aqiDesc = itemView.findViewById<TextView>(R.id.tvHomeItemAqiDesc)
    private var pm25Text = itemView.findViewById<TextView>(R.id.tvHomeItemAqiPM2)
    private var pm10Text= itemView.findViewById<TextView>(R.id.tvHomeItemAqiPM10)
    private var o3Text = itemView.findViewById<TextView>(R.id.tvHomeItemAqiO3)
    private var coText = itemView.findViewById<TextView>(R.id.tvHomeItemAqiCO)
    private var so2Text = itemView.findViewById<TextView>(R.id.tvHomeItemAqiSO2)
    private var no2Text= itemView.findViewById<TextView>(R.id.tvHomeItemAqiNO2)

    init {
        // The listener is set on the whole item view once per holder, so it stays in place across
        // binds.
        itemView.onClick {
            openAqiDetail(it)
        }
    }

    companion object{
        private fun openAqiDetail(it: View){
            val bundle = Bundle()
            bundle.putBoolean("hideTab", true)
            it.navigateTo(R.id.homeFragment, R.id.action_home_to_aqi_detail, bundle)
        }
    }

    override fun bindData(bean: HomeAqiBean) {
        super.bindData(bean)
        val aqi = bean.getAirQuality()?.aqi?.chn
        // The aqi value passed to WeatherUtil may be null when the bean has no air quality.
        aqiIcon.setImageResource(WeatherUtil.getAqiBackground(aqi))
        // If any link in the chain is null, toString on the null result shows the text "null".
        // Otherwise the value is truncated, so 57.8 shows as 57.
        aqiValue.text = bean.getAirQuality()?.aqi?.chn?.toInt().toString()
        aqiGrade.text = bean.getAirQuality()?.description?.chn.toString()
        aqiDesc.text = WeatherUtil.getAirHealthAdviceFromValue(bean.getAirQuality()?.aqi?.chn)
        pm25Text.text =  bean.getAirQuality()?.pm25?.toInt().toString()
        pm10Text.text =  bean.getAirQuality()?.pm10?.toInt().toString()
        o3Text.text =  bean.getAirQuality()?.o3?.toInt().toString()
        // Unlike the other pollutants, CO is not converted to Int, so a value such as 0.6 keeps
        // its decimal.
        coText.text =  bean.getAirQuality()?.co.toString()
        so2Text.text =  bean.getAirQuality()?.so2?.toInt().toString()
        no2Text.text =  bean.getAirQuality()?.no2?.toInt().toString()
    }
}
