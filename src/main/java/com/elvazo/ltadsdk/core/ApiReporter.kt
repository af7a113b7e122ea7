/*
 * Sends SDK events to EventTracker, and builds the parameter objects for two failure events: a
 * config response failure and a failed API call. The methods sit in the companion Reporter, and
 * the constructor is private, so the class is never instantiated.
 */
package com.elvazo.ltadsdk.core

class ApiReporter private constructor() {
    companion object Reporter {

        fun report(eventId: String, params: AdEventParams) {
            EventTracker.get().track(eventId, params)
        }

        fun reportConfigFail(cost: Long, errorCode: Int) {
            val params = AdEventParams()
            params.cost = cost
            params.errorCode = errorCode
            this.report("sdk_config_resp_fail", params)
        }

        /**
         * Reports with no ids, no message and a cost of 0. Callers that have slot, request, code
         * or ad ids should use reportApiErrorDetail.
         */
        fun reportApiError(api: String, reportType: Int, errorCode: Int) {
            reportApiErrorDetail(api, reportType, errorCode, null, null, null, null, null, 0)
        }

        fun reportApiErrorDetail(api: String, reportType: Int, errorCode: Int, slotId: String?, requestId: String?, codeId: String?, adId: String?, msg: String?, cost: Long) {
            val params = AdEventParams()
            params.api = api
            params.errorCode = errorCode
            params.adCodeId = codeId
            params.adId = adId
            params.msg = msg
            params.cost = cost
            params.slotId = slotId
            params.requestId = requestId
            // reportType has no field of its own on AdEventParams, so it travels as the extra
            // "reporttype".
            params.putExtra("reporttype", reportType)
            this.report("sdk_api_call_fail", params)
        }
    }
}
