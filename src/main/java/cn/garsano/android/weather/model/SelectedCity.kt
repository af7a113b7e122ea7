/*
 * Describes a followed city with its area code, address, coordinates, last weather snapshot and
 * the time it was added. Equality and hashing look only at adCode and address, so two entries with
 * the same pair count as duplicates in sets or list lookups even when coordinates, weather or
 * isLocation differ.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

//已经关注了的城市
@Keep
data class SelectedCity(
    val addTime: Long = System.currentTimeMillis(), //关注时间
    var isLocation: Boolean,//是否是定位得到的城市
    var adCode: String,
    var province: String,//省
    var city: String,//市
    var district: String? = "",//县级(区)
    var temperature: String? = "",//温度
    var skycon: String? = "",//天气情况
    var lng: String,//经度
    var lat: String,//纬度
    var address: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (other is SelectedCity)
            if (other.adCode == this.adCode && other.address == this.address) {
                return true
            }
        return false
    }

    /**
     * Mixes the same two fields that equals compares, so equal cities always share a hash code.
     */
    override fun hashCode(): Int {
        return 31 * adCode.hashCode() + address.hashCode()
    }

    override fun toString(): String {
        return "{addTime=$addTime ,isLocation=$isLocation ,adCode=$adCode ,province=$province ,city=$city ,district=$district ,temperature=$temperature ,skycon=$skycon ,lng=$lng ,lat=$lat ,address=$address" + "}"
    }

}
