package cn.garsano.android.ad.custom

/**
 * Reads a price the networks report as text.
 */
object TTNumberUtil {
    /** "12.5" gives 12.5; null, blank or non-numeric text gives 0.0. */
    @JvmStatic
    fun getValue(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
}
