package cn.garsano.android.weather.common.util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * One-shot AMap location for the app. A fix younger than [CACHE_MILLIS] is reused by
 * [startOrGetCacheLocation].
 */
class LocationUtil(private val context: Context) {

    interface LocationListener {
        fun onLocationResult(location: AMapLocation)
        fun onLocationError()
    }

    interface LocationCallback {
        fun onLocationSuccess(aMapLocation: AMapLocation)
        fun onLocationFailed()
    }

    private var cached: AMapLocation? = null
    private var cachedAt = 0L

    fun startOrGetCacheLocation(listener: LocationListener) {
        val last = cached
        if (last != null && System.currentTimeMillis() - cachedAt < CACHE_MILLIS) {
            listener.onLocationResult(last)
            return
        }
        locate({ listener.onLocationResult(it) }, { listener.onLocationError() })
    }

    fun startLocation(callback: LocationCallback) {
        locate({ callback.onLocationSuccess(it) }, { callback.onLocationFailed() })
    }

    private fun locate(onSuccess: (AMapLocation) -> Unit, onError: () -> Unit) {
        if (!MmkvUtil.isLocationAllowed()) {
            onError()
            return
        }
        val client = AMapLocationClient(context)
        client.setLocationOption(AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true))
        client.setLocationListener { location ->
            client.onDestroy()
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                cached = location
                cachedAt = System.currentTimeMillis()
                onSuccess(location)
            } else {
                LogUtil.i("LocationUtil", "location failed code=${location?.errorCode} ${location?.errorInfo}")
                onError()
            }
        }
        client.startLocation()
    }

    companion object {
        const val CACHE_MILLIS = 10 * 60 * 1000L
    }
}
