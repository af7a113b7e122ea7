/*
 * Adapter row model whose getViewType returns the type fixed at construction, with a position and
 * payload list.
 */
package weather.list

import model.Bean

import cn.garsano.android.weather.module.weatherDetail.adapter.AdapterTypes

class ListItem (@JvmField val viewType: Int = AdapterTypes.TYPE_ITEMS) : Bean(){
    var position: Int = 0
    var items: List<Any>? = null


    override fun getViewType(): Int {
        return viewType
    }
}
