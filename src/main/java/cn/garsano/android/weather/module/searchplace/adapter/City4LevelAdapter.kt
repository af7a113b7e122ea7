package cn.garsano.android.weather.module.searchplace.adapter

import cn.garsano.android.weather.model.City
import cn.garsano.weather.sy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The grid of one level of the city table (provinces, cities or districts).
 */
class City4LevelAdapter(layoutResId: Int, data: List<City>?) :
    BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: City) {
        helper.setText(R.id.tvCityName, item.name)
    }
}
