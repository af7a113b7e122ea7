// Stand-in for AMap location (com.amap.api.location): result callback of AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
