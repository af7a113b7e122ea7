package callback

/** Scroll state of a city page, for the screen that hosts it. */
interface PageCallback {
    fun onScrollStateChanged(state: Int)
    fun onHeaderFractionChanged(fraction: Float)
    fun onTitleChanged(title: String?)
    fun onNewsFractionChanged(fraction: Float)
}
