/*
 * Abstract ad controller that hands the AdLoadResult received by its load callback straight to the
 * subclass's onAdLoaded. Showing starts only through showAd, which calls startShow with delayMs
 * first and 5 second; LoadableAdController instead passes 1 then delayMs.
 */
package com.elvazo.ltsdk.core.ad;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.core.by.basic.itf.BYAbsCallBack;
import com.elvazo.ltsdk.core.by.core.model.AdLoadResult;

public abstract class SimpleAdController extends AdBaseController {

    public SimpleAdController(Context context, String str) {
        super(context, str);
        // Both constructors install the callback after super returns, so it is unset while the
        // base constructor runs.
        initCallback();
    }

    public SimpleAdController(Activity activity, String str) {
        super(activity, str);
        initCallback();
    }

    private void showAdInternal(int delayMs) {
        startShow(delayMs, 5);
    }

    public void showAd(int delayMs) {
        showAdInternal(delayMs);
    }

    @Override
    public void onLoadError(String errorMsg) {
        loadFailed = true;
        this.reset();
        this.notifyError(errorMsg);
    }

    private void initCallback() {
        callback = new BYAbsCallBack<AdLoadResult>() {
            @Override
            public void invoke(AdLoadResult adLoadResult) {
                onAdLoaded(adLoadResult);
            }
        };
    }

    //回调
    public abstract void onAdLoaded(AdLoadResult info);
}
