package cn.fenmelix.s2.sj0196.Converter

import java.text.DecimalFormat

/**
 * Temperature converter between Celsius, Fahrenheit and Kelvin.
 */
class TemperatureConverter : ConverterActivity("温度换算", UNITS) {

    override fun results(value: Double, from: Int): List<String> {
        val celsius = toCelsius(value, from)
        val format = DecimalFormat("#.##")
        return UNITS.indices.map { to -> "${format.format(fromCelsius(celsius, to))} ${UNITS[to]}" }
    }

    companion object {
        val UNITS = listOf("摄氏度(℃)", "华氏度(℉)", "开尔文(K)")

        fun toCelsius(value: Double, unit: Int): Double = when (unit) {
            1 -> (value - 32) * 5 / 9
            2 -> value - 273.15
            else -> value
        }

        fun fromCelsius(celsius: Double, unit: Int): Double = when (unit) {
            1 -> celsius * 9 / 5 + 32
            2 -> celsius + 273.15
            else -> celsius
        }
    }
}
