/*
 * Shows a horizontal strip of at most six days inside a home page item, with a link to the daily
 * detail screen. Each bind that finds a non-null daily list builds a new layout manager, a new
 * animator and a fresh Home16DaysHorizontalAdapter. Both a day tap and the link go from the home
 * fragment to daily detail with hideTab set. A day tap sends that day's timestamp, and the link
 * sends the current time.
 */
package cn.garsano.android.weather.module.home.adapter

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import bean.Bean
import bean.Home16DaysHorizontalBean
import cn.garsano.android.weather.common.navigateTo
import cn.garsano.android.weather.common.onClick
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.widget.recyclerview.ChildRecyclerView
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.weather.sy.R
import com.chad.library.adapter.base.BaseQuickAdapter

class Home16DaysHorizontalHolder<T : Bean>(itemView: View) :
    BaseItemHolder<Home16DaysHorizontalBean>(itemView) {
    private var rootLayout: RelativeLayout? = itemView.findViewById(R.id.rlHome16DaysRoot)
    private var recyclerView: ChildRecyclerView? = itemView.findViewById(R.id.recyclerView16days)
    var adapter: Home16DaysHorizontalAdapter? = null

    init {
        // The listener is set once in init, so rebinding does not stack extra listeners on the
        // link.
        itemView.findViewById<View>(R.id.tvClickToDetail).onClick {
            onDetailClick(it)
        }
        itemView.findViewById<TextView>(R.id.tvTitle).text = "天气趋势"
    }

    override fun bindData(bean: Home16DaysHorizontalBean) {
        LogUtil.log("Home16DaysHolder", "bindData" + (bean.getDailyList() == null))
        bean.getDailyList()?.let {
            LogUtil.log("Home16DaysHolder", "initRecyclerview")
            setupRecyclerView(it)
        }
    }

    private fun setupRecyclerView(list: List<DailyWeather>) {
        // The limit of six matches the adapter's one-sixth column width, so the days shown exactly
        // fill the row. A ten-day list shows days 0 to 5.
        val showList = if (list.size > 6) list.subList(0, 6) else list
        recyclerView!!.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            // Prefetching six items lets the whole strip be prepared when this list is nested in
            // the outer one.
            initialPrefetchItemCount = 6
        }
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        adapter = Home16DaysHorizontalAdapter(showList.toMutableList())
        // The listener captures showList, so a tap at position i opens the same day that is drawn
        // there.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            onItemClick(adapter, view, i, showList)
        }
        recyclerView!!.adapter = adapter!!
        adapter?.bindToRecyclerView(this.recyclerView)
        // Drops every scroll listener attached to this child list at this point, including any
        // added during earlier binds.
        recyclerView!!.clearOnScrollListeners()

    }

    companion object {
        private fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int,
            dateList: List<DailyWeather>
        ) {
            val bundle = Bundle()
            bundle.putLong("date", dateList[i].date.time)
            bundle.putBoolean("hideTab", true)
            view.navigateTo(R.id.homeFragment, R.id.action_homeFragment_to_dailyDetailFragment, bundle)
        }

        private fun onDetailClick(it: View) {
            val bundle = Bundle()
            // The link has no chosen day, so it sends the current time as the date.
            bundle.putLong("date", System.currentTimeMillis())
            bundle.putBoolean("hideTab", true)
            it.navigateTo(R.id.homeFragment, R.id.action_homeFragment_to_dailyDetailFragment, bundle)
        }
    }
}
