/*
 * Response carrying code, msg and an untyped, nullable payload.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class AnyDataResp(
    override var code: String,
    override var msg: String,
    val data: Any?
) : BaseAppResp {

    /**
     * Judged from code only.
     */
    fun respOk(): Boolean {
        return code == "200" || code == ""
    }
}
