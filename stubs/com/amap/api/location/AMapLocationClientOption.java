// Stand-in for AMap location (com.amap.api.location): the options the app sets on a request.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean needAddress = true;

    /** The stand-in answers one fix a start either way. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
