/*
 * Contract for a native ad: express check, rendering into a container, an event listener, pause,
 * resume and destroy lifecycle, preparation, material access and video detach. getCustomizeVideo
 * returns null unless overridden.
 */
package com.qualazo.saas.api.mixNative;

import android.view.View;

import com.qualazo.saas.bbtsdk.api.MediaExtraInfo;

public interface NativeAd extends MediaExtraInfo {

    boolean isNativeExpress();

    void renderAdContainer(NativeAdView adContainerView, View nativeAdView);

    void setNativeEventListener(NativeEventListener nativeEventListener);

    void onPause();
    void onResume();

     void destroy();

    void prepare(NativePrepareInfo info);

    default NativeCustomizeVideo getCustomizeVideo(){
        return null;
    }

    NativeMaterial getAdMaterial();

    void onDetachedVideo();
}
