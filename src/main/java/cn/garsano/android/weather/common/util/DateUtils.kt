package cn.garsano.android.weather.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date labels and day/night checks for the weather lists. Dates from the server are ISO strings
 * ("yyyy-MM-ddTHH:mm+08:00"); hourly slots compare by their "HH:mm" part.
 */
object DateUtils {

    /** Callers reach the helpers through these names too. */
    @JvmStatic
    val instance: DateUtils get() = this

    @JvmStatic
    val dayNightHelper: DateUtils get() = this

    private val WEEK = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** "今天", "明天", "昨天", otherwise "周一".."周日". */
    @JvmStatic
    fun getDayOfWeek(date: Date): String {
        val days = dayDiff(Date(), date)
        return when (days) {
            0 -> "今天"
            1 -> "明天"
            -1 -> "昨天"
            else -> WEEK[Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) - 1]
        }
    }

    /** "MM/dd". */
    @JvmStatic
    fun formatDate(date: Date): String = format(date, "MM/dd")

    /** The day's label, as [getDayOfWeek]. */
    @JvmStatic
    fun formatDay(date: Date): String = getDayOfWeek(date)

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /** Reads the "yyyy-MM-dd" start of a date string (local midnight). */
    @JvmStatic
    fun parseDate(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text.take(10))!!

    @JvmStatic
    fun isToday(date: Date): Boolean = isSameDay(date, Date())

    @JvmStatic
    fun isSameDay(a: Date, b: Date): Boolean = dayDiff(a, b) == 0

    /** Now is before sunrise or at/after sunset ("HH:mm"). */
    @JvmStatic
    fun isNight(sunrise: String, sunset: String): Boolean {
        val now = format(Date(), "HH:mm")
        return now < sunrise || now >= sunset
    }

    @JvmStatic
    fun isNightTime(sunrise: String, sunset: String): Boolean = isNight(sunrise, sunset)

    /** The ISO datetime falls in the current hour of today. */
    @JvmStatic
    fun isCurrentHour(datetime: String): Boolean =
        datetime.length >= 13 && datetime.substring(0, 13) == format(Date(), "yyyy-MM-dd'T'HH")

    /** The current hour as an hourly slot label, "HH:00". */
    @JvmStatic
    fun currentDate(): String = format(Date(), "HH") + ":00"

    private fun dayDiff(from: Date, to: Date): Int {
        fun noon(d: Date) = Calendar.getInstance().apply {
            time = d; set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis
        return Math.round((noon(to) - noon(from)) / 86_400_000.0).toInt()
    }
}
