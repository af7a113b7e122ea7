package time

import com.nlf.calendar.Solar
import java.util.Calendar

/**
 * The moment it is made, as a [Calendar] and as the Gregorian year, month (1..12) and day.
 */
class TimeInfoProvider {

    val calendar: Calendar = Calendar.getInstance()

    private val solar: Solar = Solar.fromCalendar(calendar)

    val year: Int get() = solar.year
    val month: Int get() = solar.month
    val day: Int get() = solar.day
}
