/*
 * Android LocationListener that turns a location fix into an SYLocation and stores it in
 * LocationCache. It then passes the SYLocation to the optional callback. Finally it removes the
 * listener kept in LocationCache from the cached LocationManager, so updates stop after one fix.
 */
package com.elvazo.ltadsdk.core

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.elvazo.ltadsdk.api.SYLocation

class LocationCallback(
    private val callback: ((SYLocation) -> Unit)?
) : LocationListener {

    /**
     * Only latitude, longitude and fix time are copied; provider is set to a fixed code rather
     * than taken from the Location.
     */
    override fun onLocationChanged(location: Location) {
        try {
            val syLocation = SYLocation()
            syLocation.latitude = location.latitude
            syLocation.longitude = location.longitude
            syLocation.locationTime = location.time
            syLocation.provider = 4
            LocationCache.setLocation(syLocation)

            if (SYLog.enabled()) {
                SYLog.log("location=$location")
            }

            callback?.invoke(syLocation)

            // Shares the try block with the callback, so an exception thrown by the callback skips
            // this removal.
            LocationCache.getLocationListener()?.let { listener ->
                LocationCache.getLocationManager()?.removeUpdates(listener)
            }
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
    }

    /**
     * No-op overrides; only location changes are handled.
     */
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onFlushComplete(requestCode: Int) {}
}
