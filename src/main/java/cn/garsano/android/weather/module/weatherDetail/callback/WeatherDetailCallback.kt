package cn.garsano.android.weather.module.weatherDetail.callback

/**
 * Told by a detail page while its list scrolls; alpha is the opacity the top title bar should take.
 */
interface WeatherDetailCallback {
    fun onChildScroll(alpha: Float)
}
