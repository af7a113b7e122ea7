package cn.garsano.android.weather.module.chooseplace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.android.weather.common.util.SkyconUtil
import cn.garsano.android.weather.model.ChoosePlaceData
import cn.garsano.weather.sy.R

/**
 * One row per followed city: name (and a "located" mark), sky, temperature and a delete button.
 */
class ChoosePlaceAdapter(
    private val onChoose: (ChoosePlaceData) -> Unit,
    private val onDelete: (ChoosePlaceData) -> Unit
) : RecyclerView.Adapter<ChoosePlaceAdapter.Holder>() {

    private var items: List<ChoosePlaceData> = emptyList()

    fun setItems(list: List<ChoosePlaceData>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.place_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val place = items[position]
        holder.name.text = place.name
        holder.located.visibility = if (place.isLocation) View.VISIBLE else View.GONE
        holder.sky.text = if (place.skycon.isEmpty()) "" else SkyconUtil.getInfo(place.skycon).text
        holder.temp.text = if (place.skycon.isEmpty()) "" else "${place.temperature}℃"
        holder.itemView.setOnClickListener { onChoose(place) }
        holder.delete.setOnClickListener { onDelete(place) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvPlaceName)
        val located: TextView = view.findViewById(R.id.tvPlaceLocated)
        val sky: TextView = view.findViewById(R.id.tvPlaceSky)
        val temp: TextView = view.findViewById(R.id.tvPlaceTemp)
        val delete: TextView = view.findViewById(R.id.tvPlaceDelete)
    }
}
