/*
 * Stores the loaded splash ad on the adapter and reports success with its eCPM as given, without
 * the clamp to 0 that the reward load applies. A null ad is reported as an error with code 0.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLSplash;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

public final class SplashLoadListener implements LTMBZLAdNative.SplashAdLoadListener {

    public final SplashAdapter adapter;

    public SplashLoadListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public final void onError(int code, String message) {
        adapter.reportError(code,message);
    }

    @Override
    public final void onSplashAdLoad(LTMBZLSplash splash) {
        if (splash == null) {
            // The error uses code 0, since the network supplied no code for an empty result.
            adapter.reportError(0,"not fill ad or ad null");
        } else {
            adapter.splashAd = splash;
            adapter.reportLoadSuccess(splash.getEcpm(),"");
        }
    }
}
