package cn.garsano.android.weather.module.home.adapter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.common.navigateTo
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.weather.sy.R
import items.LifeIndexItem

/**
 * Today's life indexes of a city page; a tap opens the life index detail on that tab
 * (0 sport, 1 car washing, 2 dressing, 3 UV, 4 comfort, 5 cold).
 */
class LifeIndexHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val ids = intArrayOf(R.id.tvLifeSport, R.id.tvLifeCarWashing, R.id.tvLifeDressing,
        R.id.tvLifeUv, R.id.tvLifeComfort, R.id.tvLifeColdRisk)

    init {
        ids.forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener {
                it.navigateTo(R.id.homeFragment, R.id.action_homeFragment_to_lifeIndexDetailFragment,
                    Bundle().apply { putInt("index", index) })
            }
        }
    }

    fun bind(item: LifeIndexItem) {
        val sport = item.aqi?.let { aqi ->
            WeatherUtil.getExerciseSuitability(aqi.avg.chn.toInt(), item.skycon?.value ?: "")
        }
        val texts = arrayOf(
            "运动 " + (sport ?: "-"),
            "洗车 " + (item.carWashing?.desc ?: "-"),
            "穿衣 " + (item.dressing?.desc ?: "-"),
            "紫外线 " + (item.ultraviolet?.desc ?: "-"),
            "舒适度 " + (item.comfort?.desc ?: "-"),
            "感冒 " + (item.coldRisk?.desc ?: "-")
        )
        ids.forEachIndexed { i, id -> itemView.findViewById<TextView>(id).text = texts[i] }
    }
}
