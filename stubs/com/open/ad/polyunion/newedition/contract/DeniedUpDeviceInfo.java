// Stand-in for the polyunion (Yundong) ad SDK: DeniedUpDeviceInfo, the app's privacy answers.
package com.open.ad.polyunion.newedition.contract;

public abstract class DeniedUpDeviceInfo {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return "";
    }
}
