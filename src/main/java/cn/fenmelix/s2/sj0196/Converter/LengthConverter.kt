package cn.fenmelix.s2.sj0196.Converter

import java.text.DecimalFormat

/**
 * Length converter: a value in the chosen unit, shown in every other unit.
 */
class LengthConverter : ConverterActivity("长度换算", UNITS.map { it.first }) {

    override fun results(value: Double, from: Int): List<String> {
        val format = DecimalFormat("#.######")
        return UNITS.indices.map { to -> "${format.format(convert(value, from, to))} ${UNITS[to].first}" }
    }

    companion object {
        /** Unit names and their length in metres. */
        val UNITS = listOf(
            "米" to 1.0, "千米" to 1000.0, "分米" to 0.1, "厘米" to 0.01, "毫米" to 0.001,
            "市里" to 500.0, "市尺" to 1.0 / 3, "英里" to 1609.344, "码" to 0.9144,
            "英尺" to 0.3048, "英寸" to 0.0254, "海里" to 1852.0
        )

        fun convert(value: Double, from: Int, to: Int): Double = value * UNITS[from].second / UNITS[to].second
    }
}
