/*
 * RecyclerView adapter that shows one row per LifeIndexItem, with day, date, title and content
 * text. It reads the list passed in directly, so a caller that changes that list must call a
 * notify method for the rows to update.
 */
package cn.garsano.android.weather.module.lifeindex.adapter

import entity.LifeIndexItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.weather.sy.R

class LifeIdxAdapter(private val dataList: ArrayList<LifeIndexItem>)
    : RecyclerView.Adapter<LifeIdxAdapter.LifeIdxHolder>() {

    /**
     * Looks up the four TextViews once per inflated row, so binding does no view search.
     */
    class LifeIdxHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val dayView: TextView = itemView.findViewById(R.id.tvDay)
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val contentView: TextView = itemView.findViewById(R.id.tvContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeIdxHolder {
        return LifeIdxHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_life_idx_detail,parent,false)
        )
    }

    override fun onBindViewHolder(holder: LifeIdxHolder, position: Int) {
        // If the position is past the end of the list, the row keeps whatever text it was last
        // bound with.
        if(dataList.size<=position){
            return
        }
        val item = dataList[position]
        holder.dayView.text = DateUtils.formatDay(item.date)
        holder.dateView.text = DateUtils.formatDate(item.date)
        holder.tvTitle.text = item.title
        // The title background is taken from the item's backgroundRes.
        holder.tvTitle.setBackgroundResource(item.backgroundRes)
        holder.contentView.text = item.content
    }

    override fun getItemCount() = dataList.size
}
