/*
 * Splash-screen view model that fetches weather for a coordinate pair into the app-wide cache and
 * asks the server whether an audit switch is on. Both requests run through launchRequest with the
 * shared loadState. Failures other than coroutine cancellation are sent as HTTP_REQUEST_ON_ERROR
 * analytics events and then swallowed. Observers learn the audit outcome only through auditResult,
 * while the weather result is reached through the app view model's cache. Activation status is
 * written to MMKV storage and tracked separately.
 */
package cn.garsano.android.weather.module.splash.viewModel

import androidx.lifecycle.MutableLiveData
import app.util.Analytics
import app.util.getAppViewModel
import app.util.launchRequest
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.module.app.WeatherViewModel
import cn.garsano.android.weather.module.splash.repository.SplashRepository
import com.google.gson.Gson
import cn.garsano.android.weather.common.util.MmkvUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CancellationException

class SplashViewModel : WeatherViewModel<SplashRepository>() {

    /**
     * Receives exactly one value per checkAudit call: true only when the response is OK and its
     * data is "1", false otherwise, including on failure.
     */
    val auditResult = MutableLiveData<Boolean>()

    fun loadWeatherMixed(lng: String, lat: String) {
        launchRequest({
            try {
                // The result is not posted here; it is handed unchanged to the app view model,
                // keyed by the same lng and lat, so screens read it from that cache.
                val weatherBaseResp = mRepository.queryPair(lng, lat)
                LogUtil.logWithTag("httpCache", "splash cache weather data $lng , $lat")
                getAppViewModel().cacheWeather(lng, lat, weatherBaseResp)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled scope stops the coroutine instead of
                // being tracked as an HTTP error.
                if (e is CancellationException) throw e
                Analytics.trackEvent(
                    "HTTP_REQUEST_ON_ERROR",
                    hashMapOf(
                        Pair("msg", "loadWeatherMixed---${e.message}"),
                        Pair("error", "loadWeatherMixed---$e")
                    )
                )
                reportMessage("exception---> load weather msg=${e.message}   $e")

            }
        }, loadState)

    }

    private fun reportMessage(msg: String) {}

    /** Stores the activation state and reports it once as an event. */
    fun setActiveStatus(status: Int) {
        MmkvUtil.setActiveStatus(status)
        Analytics.trackEvent("ACTIVE_STATUS", hashMapOf("status" to status.toString()))
    }

    // Requests the audit switch and posts whether the server reports it as on
    fun checkAudit() {
        launchRequest({
            // Starts false so that any exception below still yields a definite false for
            // observers.
            var value = false
            // The request parameters are fixed literals, serialized by Gson into a JSON body with
            // a UTF-8 JSON media type.
            val params = hashMapOf(
                "appVersion" to "2.7.0",
                "channel" to "oppo",
                "appName" to "weather_sy"
            )
            val body = Gson().toJson(params)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            try {
                val response = mRepository.sendRequestBody(body)
                val text = Gson().toJson(response)
                LogUtil.logMessage("auditCheck version=2.7.0")
                LogUtil.logWithTag("auditCheck", text)
                // Both checks must pass: for example, respOk() true with data "0" still gives
                // false.
                value = response.respOk() && response.data == "1"
                reportMessage(text)

            } catch (e: Exception) {
                // As in loadWeatherMixed, cancellation escapes the catch, which also skips the
                // auditResult update below.
                if (e is CancellationException) throw e
                e.printStackTrace()
                Analytics.trackEvent(
                    "HTTP_REQUEST_ON_ERROR",
                    hashMapOf(
                        Pair("msg", "checkAudit---${e.message}"),
                        Pair("error", "checkAudit---$e")
                    )
                )
                reportMessage("exception--->audit msg=${e.message}   $e")
            }
            // Placed after try/catch so observers get a value on both success and ordinary
            // failure.
            auditResult.value = value
        }, loadState)
    }

}
