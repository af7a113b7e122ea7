/*
 * Holds process-wide mutable values that start empty or false until something assigns them.
 */
package app.util

object AppSettings {
    private var extra: String = ""

    /**
     * 用户token
     */
    var userToken: String = ""

    /**
     * 设备标识
     */
    var deviceId: String = ""

    var channelId: String = ""

    /**
     * 用户协议
     */
    var privacyAgreed: Boolean = false
}
