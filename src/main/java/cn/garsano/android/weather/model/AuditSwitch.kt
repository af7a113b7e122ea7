/*
 * Response with a string payload.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class AuditSwitch(
    override var code: String,
    override var msg: String,
    val data: String
) : BaseAppResp {

    /**
     * Three codes count as success; an empty code does not.
     */
    fun respOk(): Boolean {
        return code == "200" || code == "000000" || code == "0"
    }
}
