/*
 * Integer codes that tell apart the kinds of rows in the home list. The codes run from 1 to 13 and
 * then jump to 24 and 41, so no code that uses them should assume the values form one unbroken
 * range.
 */
package cn.garsano.android.weather.constants

interface ViewType {
    companion object {
        const val TYPE_COUNT = 11
        const val TYPE_HOME = 1
        const val TYPE_16_DAYS = 2
        const val TYPE_72_HOURS = 3
        const val TYPE_WEATHER_VIDEO = 4
        const val TYPE_LIVING = 5
        const val TYPE_LIVING_OPERATE = 6
        const val TYPE_NEWS = 7
        const val TYPE_AD_HALF = 8
        const val TYPE_AD_LARGE = 9
        const val TYPE_AD_THREE = 10
        const val TYPE_CALENDAR = 11
        const val TYPE_MIDDLE_NEWS = 12
        const val TYPE_CALENDAR_AIR = 13

        const val TYPE_HISTORY_TODAY = 24
        const val TYPE_WEATHER_VIDEO_BANNER = 41
    }
}
