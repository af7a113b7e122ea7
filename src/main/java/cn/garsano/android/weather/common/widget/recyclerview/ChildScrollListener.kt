package cn.garsano.android.weather.common.widget.recyclerview

/** Scroll progress of a nested list, reported to the page that hosts it. */
interface ChildScrollListener {
    fun onScroll(fraction: Float)
    fun onBottomScroll(fraction: Float)
    fun scrollStateChanged(state: Int)
}
