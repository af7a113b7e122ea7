package cn.garsano.android.weather.module.searchplace.adapter

import cn.garsano.android.weather.module.searchplace.model.SearchPlaceResponse
import cn.garsano.weather.sy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Places found by name or offered for a quick pick: the name and, below it, its parents.
 */
class SearchPlaceAdapter(layoutResId: Int, data: List<SearchPlaceResponse.Place>?) :
    BaseQuickAdapter<SearchPlaceResponse.Place, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SearchPlaceResponse.Place) {
        helper.setText(R.id.tvSearchName, item.name)
        helper.setText(R.id.tvSearchAddress, item.address)
    }
}
