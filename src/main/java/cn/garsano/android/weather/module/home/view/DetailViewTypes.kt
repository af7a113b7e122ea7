package cn.garsano.android.weather.module.home.view

import cn.landarix.lunar.app.fragment.WeatherFragment

/** Types shared by the home tab and its city pages. */
interface DetailViewTypes {

    /** What a city page tells the home tab. */
    interface Listener {
        fun onPageIndex(page: Int)

        /** The page's header scrolled by [offset] (0 open .. 1 collapsed). */
        fun onOffsetChanged(offset: Float) {}

        fun isCurrentFragment(fragment: WeatherFragment): Boolean

        fun setMaskAlpha(alpha: Float)

        /** Shows the weather description over the pager; null hides it. */
        fun showWeatherDesc(wd: String?)
    }
}
