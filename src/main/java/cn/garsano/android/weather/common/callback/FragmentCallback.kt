package cn.garsano.android.weather.common.callback

/** A list row tells its page how tall its fixed part is. */
interface FragmentCallback {
    fun loadLayoutHeight(height: Int)
}
