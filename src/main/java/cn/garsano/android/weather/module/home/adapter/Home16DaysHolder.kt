/*
 * Shows up to fifteen days of forecast in a nested vertical list inside a home page item. bindData
 * reads the daily list from the bean and calls setupRecyclerView only when that list is not null.
 * Each call builds a new layout manager, a new animator and a fresh Home16DaysAdapter. Tapping a
 * row goes from the home fragment to the daily detail screen and passes that day's timestamp.
 */
package cn.garsano.android.weather.module.home.adapter

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import bean.Bean
import bean.Home16DaysBean
import cn.garsano.android.weather.common.navigateTo
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.widget.recyclerview.ChildRecyclerView
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.weather.sy.R
import com.chad.library.adapter.base.BaseQuickAdapter

class Home16DaysHolder<T : Bean>(itemView: View) : BaseItemHolder<Home16DaysBean>(itemView) {
    private var rootLayout: RelativeLayout? = itemView.findViewById(R.id.rlHome16DaysRoot)
    private var recyclerView: ChildRecyclerView? = itemView.findViewById(R.id.recyclerView16days)
    var adapter: Home16DaysAdapter? = null

    init {
        itemView.findViewById<TextView>(R.id.tvTitle).text = "15日天气"
    }

    override fun bindData(bean: Home16DaysBean) {
        LogUtil.log("Home16DaysHolder", "bindData" + (bean.getDailyList() == null))
        bean.getDailyList()?.let {
            LogUtil.log("Home16DaysHolder", "initRecyclerview")
            setupRecyclerView(it)
        }
    }

    fun setupRecyclerView(list: List<DailyWeather>) {
        // A 20-day list shows days 0 to 14. subList is only a view of the caller's list, so
        // toMutableList below gives the adapter its own copy, while the click handler keeps
        // indexing showList.
        val showList = if (list.size > 15) list.subList(0, 15) else list
        recyclerView!!.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        adapter = Home16DaysAdapter(showList.toMutableList())
        // The listener captures this bind's showList, so position i maps to the same day the
        // adapter shows at that position.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            onItemClick(adapter, view, i, showList)
        }
        recyclerView!!.adapter = adapter!!
        adapter?.bindToRecyclerView(this.recyclerView)

    }

    companion object {
        private fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int,
            dateList: List<DailyWeather>
        ) {
            // The day is sent as epoch milliseconds under "date". i must fall inside dateList,
            // which holds while the adapter's list keeps the size it was given.
            val bundle = Bundle()
            bundle.putLong("date", dateList[i].date.time)
            bundle.putBoolean("hideTab", true)
            view.navigateTo(R.id.homeFragment, R.id.action_homeFragment_to_dailyDetailFragment, bundle)
        }
    }
}
