package lunar

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

/**
 * The almanac (黄历) of one day, read from the lunar calendar of cn.6tail:lunar: lunar date,
 * stems and branches, what the day suits and avoids, the directions of the gods and the day's
 * auspicious and inauspicious spirits.
 */
class CalendarData(date: Date) {

    /** The day as the device's clock shows it (Solar.fromDate would read it in China's time zone). */
    val lunar: Lunar = Solar.fromCalendar(Calendar.getInstance().apply { time = date }).lunar

    /** 宜: what the day suits, joined by [separator]. */
    fun getYi(separator: String): String = lunar.dayYi.joinToString(separator)

    /** 忌: what the day avoids, joined by [separator]. */
    fun getJi(separator: String): String = lunar.dayJi.joinToString(separator)

    /** Lunar month in Chinese without "月", e.g. "冬", "闰四". */
    fun getLunarMonth(): String = lunar.monthInChinese

    /** Lunar day in Chinese, e.g. "初五". */
    fun getLunarDay(): String = lunar.dayInChinese

    fun getYearStem(): String = lunar.yearGan

    fun getYearBranch(): String = lunar.yearZhi

    fun getMonthGanZhi(): String = lunar.monthInGanZhi

    fun getDayGanZhi(): String = lunar.dayInGanZhi

    /** e.g. "星期三". */
    fun getWeekName(): String = "星期" + lunar.weekInChinese

    /** 彭祖百忌, the day stem's half. */
    fun getPzbjFirst(): String = lunar.pengZuGan

    /** 彭祖百忌, the day branch's half. */
    fun getPzbjSecond(): String = lunar.pengZuZhi

    /** 相冲, e.g. "冲猴(戊申)". */
    fun getXiangchong(): String = "冲" + lunar.dayChongShengXiao + "(" + lunar.dayChongGan + lunar.dayChong + ")"

    /** 福神 direction. */
    fun getFushen(): String = lunar.dayPositionFuDesc

    /** 财神 direction. */
    fun getCaishen(): String = lunar.dayPositionCaiDesc

    /** 值神 (day's heavenly spirit), e.g. "青龙". */
    fun getZhishen(): String = lunar.dayTianShen

    /** 黄道 or 黑道. */
    fun getZhishenDirection(): String = lunar.dayTianShenType

    /** 吉 or 凶. */
    fun getZhishenDay(): String = lunar.dayTianShenLuck

    /** 二十八星宿, e.g. "角木蛟(吉)". */
    fun getEsb(): String = lunar.xiu + lunar.zheng + lunar.animal + "(" + lunar.xiuLuck + ")"

    /** 喜神 direction. */
    fun getXishen(): String = lunar.dayPositionXiDesc

    /** 阳贵神 direction. */
    fun getYanggs(): String = lunar.dayPositionYangGuiDesc

    /** 岁煞 direction, e.g. "煞北". */
    fun getSes(): String = "煞" + lunar.daySha

    /** 今日胎神. */
    fun getJrts(): String = lunar.dayPositionTai

    /** 吉神宜趋. */
    fun getJShen(): String = lunar.dayJiShen.joinToString(" ")

    /** 凶煞宜忌. */
    fun getXShen(): String = lunar.dayXiongSha.joinToString(" ")
}
