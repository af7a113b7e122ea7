/*
 * Binds an air quality bean into a list item by first passing it to ViewPagerUtils.onBind and then
 * to bindAirQuality, always in that order.
 */
package cn.garsano.android.weather.module.home.adapter

import android.view.View
import bean.AirQualityBean
import bean.Bean
import cn.garsano.android.weather.common.widget.viewpager2.adapter.ViewPagerUtils

class AirQuality24Holder<T : Bean> protected constructor(itemView: View) :
    BaseItemHolder<AirQualityBean>(itemView) {

    override fun bindData(bean: AirQualityBean) {
        ViewPagerUtils.onBind(bean)
        bindAirQuality(bean)
    }

    fun bindAirQuality(bean: AirQualityBean){
        throw NullPointerException()
    }
}
