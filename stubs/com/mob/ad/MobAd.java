// Stand-in for the MobTech ad SDK (com.mob.ad): MobAd. init succeeds once the user's privacy grant has been submitted to
// MobSDK (com.mob.MobSDK.submitPolicyGrantResult(true)) and fails otherwise; loads answer with the
// placeholder ad (an empty slot id fails).
package com.mob.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mob.MobSDK;

import standin.ad.Placeholder;

public final class MobAd {
    private static Context context;

    private MobAd() {
    }

    public static void init(Context ctx, InitListener listener) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        Placeholder.answer(() -> {
            if (Boolean.TRUE.equals(MobSDK.getPolicyGrantResult())) listener.onSuccess();
            else listener.onFail();
        });
    }

    public static AdLoader createSplashLoader(Activity activity, ViewGroup container, AdParam param,
                                              SplashListener listener) {
        return () -> Placeholder.answer(() -> {
            if (Placeholder.noSlot(param.getSlotId())) {
                listener.onAdError(Placeholder.NO_AD, "no ad: empty slot id");
                return;
            }
            listener.onAdLoaded(parent -> Placeholder.showSplash(parent, new Placeholder.Events() {
                @Override public void shown() { listener.onAdExposure(); }

                @Override public void clicked() { listener.onAdClick(); }

                @Override public void closed() { listener.onAdClosed(); }
            }));
        });
    }

    public static AdLoader createNativeIconLoader(Activity activity, AdParam param, NativeAdListener listener) {
        return () -> Placeholder.answer(() -> {
            if (Placeholder.noSlot(param.getSlotId())) {
                listener.onAdError(Placeholder.NO_AD, "no ad: empty slot id");
                return;
            }
            Context c = activity != null ? activity : context;
            View view = Placeholder.view(c, new Placeholder.Events() {
                @Override public void shown() { listener.onAdExposure(); }

                @Override public void clicked() { listener.onAdClick(); }

                @Override public void closed() { listener.onAdClosed(); }
            }, false);
            listener.onNativeAdLoad(() -> view);
        });
    }
}
