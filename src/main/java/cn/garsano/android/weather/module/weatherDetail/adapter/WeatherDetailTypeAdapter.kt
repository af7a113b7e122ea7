/*
 * RecyclerView adapter for the weather detail list. It picks a holder by view type and leaves the
 * binding to that holder. getItemViewType asks each Bean for its itemType. onCreateViewHolder maps
 * the matching DetailViewTypes id to a layout and holder class. onBindViewHolder then passes the
 * bean at that position to the holder's bindData.
 */
package cn.garsano.android.weather.module.weatherDetail.adapter

import item.Bean
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.module.home.adapter.BaseItemHolder
import cn.garsano.weather.sy.R

/**
 * Covers the casts of each concrete holder to BaseItemHolder<Bean> in onCreateViewHolder.
 */
@Suppress("UNCHECKED_CAST")
open class WeatherDetailTypeAdapter(list:ArrayList<Bean>): RecyclerView.Adapter<BaseItemHolder<Bean>>() {

    val items: List<Bean> = list

    override fun onBindViewHolder(holder: BaseItemHolder<Bean>, position: Int) {
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<Bean> {
        if(viewType==DetailViewTypes.getViewTypeIds().weather24h()) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_detail_24h_view, parent, false)
            return Detail24WeatherHolder(view) as BaseItemHolder<Bean>
        }else if(viewType==DetailViewTypes.getViewTypeIds().aqi24h()){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_detail_aqi_24h_view, parent, false)
            return Detail24AqiHolder(view) as BaseItemHolder<Bean>
        }else if(viewType==DetailViewTypes.getViewTypeIds().mix()){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_detail_mix_view, parent, false)
            return DetailMixHolder(view) as BaseItemHolder<Bean>
        }else if(viewType==DetailViewTypes.getViewTypeIds().calendar()){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.weather_detail_calendar_item, parent, false)
            return DetailCalendarHolder(view) as BaseItemHolder<Bean>
        }

        // Any view type that matches none of the four ids gets a bare TextView holder.
        return BaseItemHolder(TextView(parent.context))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position maps to type 0, and an empty list returns the position itself.
        if(position<0){
            return 0
        }
        return if(items.isEmpty()){
            position
        }else{
          val bean = items[position]
           // If itemType() yields null, the position is used as the type id.
           bean?.itemType()?:position
        }
    }
}
