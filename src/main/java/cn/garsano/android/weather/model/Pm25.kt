package cn.garsano.android.weather.model

import androidx.annotation.Keep

/** One hourly PM2.5 sample. */
@Keep
data class Pm25(
    val datetime: String,
    val value: Double
)
