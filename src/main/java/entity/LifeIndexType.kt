package entity

import cn.garsano.weather.sy.R

/**
 * The six life indexes of the detail screen, each with its label and label background.
 */
enum class LifeIndexType(val title: String, val backgroundRes: Int) {
    SPORT("运动", R.drawable.life_idx_sport_bg),
    CAR("洗车", R.drawable.life_idx_car_bg),
    DRESSING("穿衣", R.drawable.life_idx_dressing_bg),
    UV("紫外线", R.drawable.life_idx_uv_bg),
    COMFORT("舒适度", R.drawable.life_idx_comfort_bg),
    COLD("感冒", R.drawable.life_idx_cold_bg)
}
