package lunar

import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

/**
 * The calendar page's title for a day: the Gregorian date and the lunar date, e.g.
 * "2024年2月10日 正月初一".
 */
class TimeInfoProvider private constructor(private val solar: Solar) {

    fun getTitle(): String {
        val lunar = solar.lunar
        return "${solar.year}年${solar.month}月${solar.day}日 ${lunar.monthInChinese}月${lunar.dayInChinese}"
    }

    companion object {
        @JvmStatic
        fun create(date: Date): TimeInfoProvider =
            TimeInfoProvider(Solar.fromCalendar(Calendar.getInstance().apply { time = date }))
    }
}
