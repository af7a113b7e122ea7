package items

import cn.garsano.android.weather.model.Daily
import cn.garsano.android.weather.model.Skycon

/** Today's life indexes of the city page. */
class LifeIndexItem {
    var comfort: Daily.Comfort? = null
    var coldRisk: Daily.ColdRisk? = null
    var carWashing: Daily.CarWashing? = null
    var dressing: Daily.Dressing? = null
    var ultraviolet: Daily.Ultraviolet? = null
    var aqi: Daily.Aqi? = null
    var skycon: Skycon? = null
}
