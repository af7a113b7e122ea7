// Stand-in for the CJ ad SDK (cj.mobile): CJInterstitial. A load answers with the placeholder ad (an empty slot id
// fails); showAd puts it over the activity.
package cj.mobile;

import android.app.Activity;
import android.content.Context;

import cj.mobile.listener.CJInterstitialListener;
import standin.ad.Placeholder;

public class CJInterstitial {
    private CJInterstitialListener listener;
    private boolean loaded;

    public void loadAd(Context context, String slotId, CJInterstitialListener listener) {
        this.listener = listener;
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(slotId)) {
                listener.onError(String.valueOf(Placeholder.NO_AD), "no ad: empty slot id");
                return;
            }
            loaded = true;
            listener.onLoad();
        });
    }

    public double getEcpm() {
        return loaded ? Placeholder.ECPM : 0;
    }

    public void showAd(Activity activity) {
        if (!loaded || activity == null) return;
        loaded = false;
        Placeholder.showOver(activity, new Placeholder.Events() {
            @Override public void shown() { listener.onShow(); }

            @Override public void clicked() { listener.onClick(); }

            @Override public void closed() { listener.onClose(); }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
