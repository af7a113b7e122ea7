package cn.garsano.android.weather.module.home.adapter

import cn.garsano.android.weather.common.widget.HomeTopTipsView
import cn.garsano.android.weather.model.AlertWeather

/** One alert line of the header's alert flipper: the alert's icon and title; a tap opens it. */
class HomeTipsHolder(private val view: HomeTopTipsView) {
    private var callback: HomeItemHolder.HomeItemCallback? = null

    init {
        view.setOnClickListener {
            callback?.onItemClick(HomeItemHolder.HomeItemCallback.ItemPosition.ALERT)
        }
    }

    fun setHomeItemCallback(callback: HomeItemHolder.HomeItemCallback?) {
        this.callback = callback
    }

    fun initData(list: List<AlertWeather>, index: Int, areaCode: String) {
        val alert = list.getOrNull(index) ?: return
        view.setIcon(alert.getIconUrl())
        view.setDesc(alert.getType() + alert.getLevel() + "预警")
        view.tag = areaCode
    }
}
