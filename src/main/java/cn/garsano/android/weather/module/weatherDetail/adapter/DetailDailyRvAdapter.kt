/*
 * Adapter for the daily weather list that tracks one selected row and reports taps to an optional
 * listener. setItems accepts data only while the list is empty. A tap moves the selection, redraws
 * the old and new rows and calls the listener. onBindViewHolder marks the selected row through the
 * view's selected state, so the layout's selectors show the highlight.
 */
package cn.garsano.android.weather.module.weatherDetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.weather.sy.R

/**
 * 每日天气列表
 */
class DetailDailyRvAdapter(private val listener: OnDailyClickListener?) :
    RecyclerView.Adapter<DetailDailyRvAdapter.DailyRvHolder>() {

    private val items = mutableListOf<DailyWeather>()
    /**
     * Defaults to 0, so the first day is highlighted until a tap or setSelectedPosition changes
     * it.
     */
    private var selectedPosition = 0

    interface OnDailyClickListener {
        fun onDailyClick(dailyWeather: DailyWeather, position: Int)
    }

    /**
     * Later calls are ignored once items are present; if the first list is empty, the next call
     * still takes effect.
     */
    fun setItems(dailyWeatherList: List<DailyWeather>) {
        if (items.isEmpty()) {
            items.addAll(dailyWeatherList)
            notifyDataSetChanged()
        }
    }

    fun setSelectedPosition(position: Int) {
        // No notify is issued, so the new selection shows only on rows bound after this call.
        this.selectedPosition = position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyRvHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.detail_daily_item,
                parent,
                false
            )
        val viewHolder = DailyRvHolder(view)
        viewHolder.itemView.setOnClickListener { v ->
            val history = selectedPosition
            selectedPosition = viewHolder.adapterPosition
            notifyItemChanged(selectedPosition)
            notifyItemChanged(history)
            listener?.onDailyClick(items[selectedPosition], selectedPosition)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: DailyRvHolder, position: Int) {
        // Guards against binding a position beyond the list; the selected state is still applied
        // below.
        if (!items.isNullOrEmpty() && items.size > position) {
            items[position].apply {
                holder.bind(this)
            }

        }
        holder.itemView.isSelected = position == selectedPosition
    }


    class DailyRvHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val dateView = view.findViewById<TextView>(R.id.tv_date)
        private val iconView = view.findViewById<ImageView>(R.id.iv_weather_icon)
        private val conditionView = view.findViewById<TextView>(R.id.tv_weather_condition)

        fun bind(dailyWeather: DailyWeather) {
            val date = DateUtils.dayNightHelper.formatDate(dailyWeather.date)
            dateView?.text = date
            iconView?.setImageResource(dailyWeather.weatherBigIcon)
            conditionView?.text = dailyWeather.skyConDesc()
        }
    }


}
