package bean

import cn.garsano.android.weather.module.weatherDetail.adapter.DetailViewTypes
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import item.Bean
import java.util.Date

/**
 * The almanac card of one day: the solar date with the lunar year, festivals and the day's
 * suitable (宜) and unsuitable (忌) activities.
 */
class CalendarBean : Bean() {
    private var data: CalendarData? = null

    fun setDate(date: Date?) {
        data = date?.let { CalendarData(Solar.fromDate(it)) }
    }

    fun calendarData(): CalendarData? = data

    override fun itemType() = DetailViewTypes.getViewTypeIds().calendar()

    class CalendarData(private val solar: Solar) {
        private val lunar: Lunar = solar.lunar

        fun month() = solar.month
        fun day() = solar.day
        fun yiContent(): String = lunar.dayYi.joinToString(" ")
        fun jiContent(): String = lunar.dayJi.joinToString(" ")
        fun yearStem(): String = lunar.yearGan
        fun yearBranch(): String = lunar.yearZhi
        fun yearZodiac(): String = lunar.yearShengXiao
        fun lunarFestival(): String =
            (lunar.festivals + solar.festivals).ifEmpty { listOf("农历" + lunar.monthInChinese + "月" + lunar.dayInChinese) }
                .joinToString(" ")
    }
}
