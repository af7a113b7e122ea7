package entity

import java.util.Date

/**
 * One day of one life index: its advice text and level.
 */
data class LifeIndexItem(
    val type: LifeIndexType,
    val date: Date,
    val content: String,
    val level: Int
) {
    val title: String get() = type.title

    val backgroundRes: Int get() = type.backgroundRes
}
