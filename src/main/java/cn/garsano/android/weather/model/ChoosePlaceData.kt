/*
 * Room entity for a chosen place whose identity, for equality and hashing, rests on name alone.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity
data class ChoosePlaceData(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int,
    var isLocation: Boolean,
    var name: String,
    var temperature: Int,
    var skycon: String
) {

    /**
     * Ignored by Room; fills name, temperature and skycon with defaults.
     */
    @Ignore
    constructor(primaryKey: Int, isLocation: Boolean) : this(primaryKey, isLocation, "", 0, "")

    /**
     * Same name means equal, even with different keys.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other !is ChoosePlaceData)
            return false
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
