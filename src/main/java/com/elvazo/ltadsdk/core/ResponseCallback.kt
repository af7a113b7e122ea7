/*
 * Turns an HTTP response into a Boolean callback: success gives true; failure gives false and,
 * unless error reports are disabled globally, reports type 10 with the resolved code (default 0)
 * under bizKey.
 */
package com.elvazo.ltadsdk.core

class ResponseCallback(val callback: ((Boolean) -> Unit)?, val bizKey:String) : HttpRequest.ProgressListener {
    override fun onProgress(downloaded: Int, total: Long) {}
    override fun onResponse(response: HttpResponse) {
        val success = response.isSuccess()
        if (!success) {
            callback?.invoke(false)
            if (!AdSwitchManager.GlobalConfig.getInstance().disableErrorReport){
                ApiReporter.reporter.report(bizKey, 10, response.resolveCode(0))
            }
            return
        }
        callback?.invoke(true)
    }
}
