/*
 * Shared mutable code and msg that AnyDataResp and AuditSwitch both implement.
 */
package cn.garsano.android.weather.model

interface BaseAppResp {
    var code: String
    var msg: String
}
