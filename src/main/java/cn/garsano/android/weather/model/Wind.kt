/*
 * Holds one wind sample and turns its direction in degrees into one of eight Chinese compass names
 * and its speed into a force level from 0级 to 17级.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class Wind(val direction: Double,
                val speed: Double,
                val datetime: String) {

    /**
     * Sectors are 45 degrees, open below and closed above, so 67.5 gives 东北 and 90.0 gives 东;
     * values up to 22.5 or above 337.5 fall to 北.
     */
    fun directionDesc(): String {
        return when {
            direction > NNE && direction <= ENE -> "东北"
            direction > ENE && direction <= ESE -> "东"
            direction > ESE && direction <= SSE -> "东南"
            direction > SSE && direction <= SSW -> "南"
            direction > SSW && direction <= WSW -> "西南"
            direction > WSW && direction <= WNW -> "西"
            direction > WNW && direction <= NNW -> "西北"
            else -> "北"
        }
    }

    /**
     * Each threshold is an exclusive upper bound, checked in rising order, so 6.0 gives 2级; any
     * speed of 202.0 or more gives 17级.
     */
    fun speedDesc(): String {
        return when {
            speed < 1.0 -> "0级"
            speed < 6.0 -> "1级"
            speed < 12.0 -> "2级"
            speed < 20.0 -> "3级"
            speed < 29.0 -> "4级"
            speed < 39.0 -> "5级"
            speed < 50.0 -> "6级"
            speed < 62.0 -> "7级"
            speed < 75.0 -> "8级"
            speed < 89.0 -> "9级"
            speed < 103.0 -> "10级"
            speed < 118.0 -> "11级"
            speed < 134.0 -> "12级"
            speed < 150.0 -> "13级"
            speed < 167.0 -> "14级"
            speed < 184.0 -> "15级"
            speed < 202.0 -> "16级"
            else -> "17级"
        }
    }
}
