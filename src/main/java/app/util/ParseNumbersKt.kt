package app.util

/**
 * Plain-function form of String.parseDoubleOrZero for nullable text: null, blank or unparsable
 * text gives 0.0.
 */
fun parseDoubleOrZero(value: String?): Double = value?.parseDoubleOrZero() ?: 0.0
