package cn.garsano.android.weather.common.util

import java.util.Date

/** Date labels of the daily detail tabs (same rules as [DateUtils]). */
object DateTimeUtil {

    /** The current hour, "HH:00". */
    @JvmStatic
    fun getCurHH00(): String = DateUtils.currentDate()

    @JvmStatic
    fun getDateMMDD(date: Date): String = DateUtils.format(date, "MM/dd")

    /** "今天", "明天", or the weekday. */
    @JvmStatic
    fun getDayInfo(date: Date): String = DateUtils.getDayOfWeek(date)

    @JvmStatic
    fun isSameDay(a: Date, b: Date?): Boolean = b != null && DateUtils.isSameDay(a, b)

    @JvmStatic
    fun isToday(date: Date): Boolean = DateUtils.isToday(date)
}
