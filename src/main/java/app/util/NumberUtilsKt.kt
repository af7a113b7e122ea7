/*
 * Parse helpers in which unparsable text becomes 0.0 or false.
 */
package app.util

fun String.parseDoubleOrZero(): Double = toDoubleOrNull() ?: 0.0

fun String.isNumeric(): Boolean = this.toDoubleOrNull() != null
