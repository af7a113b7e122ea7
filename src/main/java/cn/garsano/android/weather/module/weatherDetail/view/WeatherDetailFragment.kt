package cn.garsano.android.weather.module.weatherDetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.AqiBean
import bean.CalendarBean
import bean.HourlyBean
import cn.garsano.android.weather.common.CurrentCity
import cn.garsano.android.weather.common.util.AqiUtil
import cn.garsano.android.weather.common.util.DateUtils
import cn.garsano.android.weather.common.util.DateTimeUtil
import cn.garsano.android.weather.common.util.SkyconUtil
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.model.AirQuality
import cn.garsano.android.weather.model.Hourly
import cn.garsano.android.weather.model.HourlyWeather
import cn.garsano.android.weather.module.weatherDetail.adapter.WeatherDetailTypeAdapter
import cn.garsano.android.weather.module.weatherDetail.callback.WeatherDetailCallback
import cn.garsano.android.weather.module.weatherDetail.viewmodel.WeatherDetailViewModel
import cn.garsano.weather.sy.R
import detail.WeatherDetailBean
import item.Bean
import java.util.Date

/**
 * One day of the 15-day detail: the day's summary, its 24 hours of weather and air quality and
 * its almanac, from the cached weather of the current city. Arguments: "position" (page index)
 * and "currentDate" (the day, in millis).
 */
class WeatherDetailFragment : Fragment() {

    /** Opacity of the parent's top title bar for this page's scroll position. */
    var alpha: Float = 0f

    private val currentDate by lazy { arguments?.getLong("currentDate", 0L) ?: 0L }

    private val mixBean = WeatherDetailBean()
    private val hourlyBean = HourlyBean()
    private val aqiBean = AqiBean()
    private val calendarBean = CalendarBean()
    private val items = ArrayList<Bean>()
    private val adapter = WeatherDetailTypeAdapter(items)
    private lateinit var viewModel: WeatherDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_weather_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The title bar fades in over the first 100dp of scrolling.
        val fadeDistance = 100 * resources.displayMetrics.density
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                alpha = (rv.computeVerticalScrollOffset() / fadeDistance).coerceIn(0f, 1f)
                (parentFragment as? WeatherDetailCallback)?.onChildScroll(alpha)
            }
        })

        val date = Date(currentDate)
        mixBean.useRealtime = DateTimeUtil.isToday(date)
        calendarBean.setDate(date)
        items.clear()
        items.add(mixBean)
        items.add(hourlyBean)
        items.add(aqiBean)
        items.add(calendarBean)
        adapter.notifyDataSetChanged()

        viewModel = ViewModelProvider(this)[WeatherDetailViewModel::class.java]
        viewModel.realtimeData.observe(viewLifecycleOwner) {
            mixBean.realTime = it
            adapter.notifyItemChanged(items.indexOf(mixBean))
        }
        viewModel.dailyData.observe(viewLifecycleOwner) {
            mixBean.dailyWeather = it
            adapter.notifyItemChanged(items.indexOf(mixBean))
        }
        viewModel.hourlyData.observe(viewLifecycleOwner) { hourly ->
            // Only the hours of this page's day; the sliced series may run into the next day.
            val count = hourly.temperature.indexOfFirst {
                !DateTimeUtil.isSameDay(DateUtils.parseDate(it.datetime), date)
            }.let { if (it < 0) hourly.temperature.size else it }
            hourlyBean.setHourlyList(toHourlyWeatherList(hourly, count))
            aqiBean.setAirQuality(
                AirQuality(hourly.air_quality.aqi.take(count), hourly.air_quality.pm25.take(count))
            )
            adapter.notifyItemChanged(items.indexOf(hourlyBean))
            adapter.notifyItemChanged(items.indexOf(aqiBean))
        }
        viewModel.loadDetail(CurrentCity.cityName ?: "", currentDate)
    }

    private fun toHourlyWeatherList(hour: Hourly, count: Int): List<HourlyWeather> {
        return (0 until count).map { i ->
            val skycon = hour.skycon[i]
            val info = SkyconUtil.getSkyconInfo(skycon.value)
            val aqi = hour.air_quality.aqi[i].value.chn
            HourlyWeather(
                hour.temperature[i].value.toInt(), skycon, info.label,
                hour.temperature[i].datetime.substring(11, 16), info.iconRes,
                WeatherUtil.getWindDirection(hour.wind[i].direction),
                WeatherUtil.getWindScale(hour.wind[i].speed),
                AqiUtil.getAqiInfo(aqi).label, aqi
            )
        }
    }
}
