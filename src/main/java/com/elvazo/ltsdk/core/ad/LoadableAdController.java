/*
 * Abstract ad controller whose load path is a show request: loadAD calls showAd(0), which goes
 * through showAdInternal to startShow(1, delayMs). Both constructors install a load callback that
 * ignores its AdLoadResult argument and passes the inherited adMaterial field to the subclass's
 * onAdLoaded.
 */
package com.elvazo.ltsdk.core.ad;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.core.by.basic.itf.BYAbsCallBack;
import com.elvazo.ltsdk.core.ad.config.LifecycleLogger;
import com.elvazo.ltsdk.core.by.core.model.AdLoadResult;
import com.elvazo.ltsdk.core.by.core.model.AdMaterialInfo;

public abstract class LoadableAdController extends AdBaseController {

    protected LifecycleLogger config;

    public LoadableAdController(Context context, String str) {
        super(context, str);
        initCallback();
    }

    public LoadableAdController(Activity activity, String str) {
        super(activity, str);
        initCallback();
    }

    public void showAdInternal(int delayMs) {
        startShow(1, delayMs);
    }

    public void showAd(int delayMs) {
        showAdInternal(delayMs);
    }

    public void loadAD() {
        showAd(0);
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
                // Reads adMaterial when invoke runs, so it sees whatever the base controller holds
                // at the moment the load callback fires.
                onAdLoaded(adMaterial);
            }
        };
    }

    //回调
    public abstract void onAdLoaded(AdMaterialInfo info);
}
