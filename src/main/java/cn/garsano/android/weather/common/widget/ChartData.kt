package cn.garsano.android.weather.common.widget

/** One day's high and low of the temperature trend chart. */
data class ChartData(val high: Int, val low: Int)
