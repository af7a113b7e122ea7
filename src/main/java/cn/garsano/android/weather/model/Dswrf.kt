package cn.garsano.android.weather.model

import androidx.annotation.Keep

//向下短波辐射
@Keep
data class Dswrf(
    val datetime: String,
    val value: Double
)
