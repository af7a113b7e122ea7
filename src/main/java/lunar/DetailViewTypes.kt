package lunar

/**
 * Values the almanac page derives from a day's [CalendarData] rather than reading directly.
 */
class DetailViewTypes(private val data: CalendarData) {

    /** 五行 of the day: its na-yin element and the 建除 officer, e.g. "大溪水 执位". */
    fun getWxr(): String = data.lunar.dayNaYin + " " + data.lunar.zhiXing + "位"
}
