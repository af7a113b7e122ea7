// Stand-in for AMap location (com.amap.api.location): the options the app sets on a request.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation = true;
    private boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
