package cn.garsano.android.weather.constants

/** One-off usage events that screens report through MainActivity.eventLog. */
enum class EventLogType(val event: String) {
    START_WEATHER_DETAIL("on_start_weather_detail_page"),
    START_WEATHER_DETAIL_2("on_start_weather_detail_page_2"),
    START_AIR_QUALITY("on_start_air_quality_page"),
    ADD_CITY("on_add_city"),
    SCROLL_TO_NEWS("on_scroll_to_news_page")
}
