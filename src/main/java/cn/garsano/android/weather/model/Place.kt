package cn.garsano.android.weather.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A place found for the user, e.g. by locating; posted on EventBus and kept in PlaceDataBase.
 */
@Keep
@Entity
data class Place(@PrimaryKey var name: String)
