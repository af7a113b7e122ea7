@file:JvmName("WindKt")

package cn.garsano.android.weather.model

// Compass sector boundaries in degrees
val NNE = 22.5f

/**
 * Each boundary sits 45 degrees past the previous one, making eight compass sectors.
 */
val ENE = 67.5f

val ESE = 112.5f

val SSE = 157.5f

val SSW = 202.5f

val WSW = 247.5f

val WNW = 292.5f

val NNW = 337.5f
