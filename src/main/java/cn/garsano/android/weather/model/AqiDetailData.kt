/*
 * Collects three Aqi views, each null until a caller assigns it.
 */
package cn.garsano.android.weather.model

import java.util.ArrayList

class AqiDetailData {
    var aqiNow: RealTime.Aqi? = null
    var aqiHourly: ArrayList<Aqi>? = null
    var aqiDaily: ArrayList<Daily.Aqi>? = null
}
