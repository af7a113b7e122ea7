// Stand-in for the polyunion (Yundong) ad SDK: InitSDKListener.
package com.open.ad.polyunion.newedition.contract;

public interface InitSDKListener {
    void initializeSucceed();

    void initializeFail();
}
