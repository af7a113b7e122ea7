package cn.garsano.android.weather.common.widget.radius

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.garsano.android.weather.common.util.WeatherUtil

/** A rounded label; for air quality it shows the grade on the grade's colour. */
class RadiusTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setAirQualityGrade(aqi: Double) {
        text = WeatherUtil.getAqiLevelName(aqi)
        background = GradientDrawable().apply {
            cornerRadius = resources.displayMetrics.density * 8
            setColor(androidx.core.content.ContextCompat.getColor(context, WeatherUtil.getAqiColor(aqi)))
        }
    }
}
