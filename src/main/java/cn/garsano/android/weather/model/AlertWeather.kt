/*
 * Holds one weather alert that can be serialized, and turns its code into an icon resource, a
 * level name and a type name through WeatherUtil. Any code that is not exactly four characters
 * gets fixed fallbacks.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.weather.sy.R

import java.io.Serializable

@Keep
data class AlertWeather(
    val province: String,
    val status: String,
    val code: String,
    val description: String,
    val regionId: String,
    val county: String,
    val pubtimestamp: Long,
    val city: String,
    val alertId: String,
    val title: String,
    val adcode: String,
    val source: String,
    val location: String
):Serializable{
    // code holds four characters: the first two give the alert type, the last two its level
    fun getIconUrl():Int {
        // For a code "0102", "01" goes to the type-name lookup and "02" to the color lookup, and
        // both names then pick the icon.
        return if (code.isNotEmpty() && code.length == 4){
            val typeName=WeatherUtil.getAlarmTypeName(code.substring(0,2))
            WeatherUtil.getAlarmIcon(typeName,WeatherUtil.getColorName(code.substring(2,4)))
        }else{
            R.mipmap.warning_white_icon
        }
    }


    /**
     * The level is the color name of the last two characters.
     */
    fun getLevel():String {
        return if (code.isNotEmpty() && code.length == 4){
            WeatherUtil.getColorName(code.substring(2,4))
        }else{
            "未知等级"
        }
    }
    /**
     * Uses the same length rule, with the first two characters naming the type.
     */
    fun getType():String {
        return if (code.isNotEmpty() && code.length == 4){
            WeatherUtil.getAlarmTypeName(code.substring(0,2))
        }else{
            "未知预警"
        }
    }
}
