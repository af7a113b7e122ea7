package cn.garsano.android.weather.common.util

/**
 * Short log calls for the ad adapters; they go through LogUtil. The one-argument forms log under
 * LogUtil's default tag.
 */
object Log {
    @JvmStatic fun d(tag: String?, msg: String?) = LogUtil.d(tag, msg)
    @JvmStatic fun d(msg: String?) = LogUtil.d(msg)
    @JvmStatic fun i(tag: String?, msg: String?) = LogUtil.i(tag, msg)
    @JvmStatic fun i(msg: String?) = LogUtil.i(msg)
    @JvmStatic fun w(tag: String?, msg: String?) = LogUtil.warn(tag, msg)
    @JvmStatic fun e(tag: String?, msg: String?) = LogUtil.error(tag, msg)
    @JvmStatic fun e(msg: String?) = LogUtil.error(msg)
}
