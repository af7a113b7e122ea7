// Stand-in for the CJ ad SDK (cj.mobile): CJSplash. A load answers with the placeholder ad (an empty slot id fails);
// showAd puts it in the container.
package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;
import standin.ad.Placeholder;

public class CJSplash {
    private CJSplashListener listener;
    private boolean loaded;

    public void loadAd(Context context, String slotId, int width, int height, CJSplashListener listener) {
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

    public void showAd(Activity activity, ViewGroup container) {
        if (!loaded || container == null) return;
        loaded = false;
        Placeholder.showSplash(container, new Placeholder.Events() {
            @Override public void shown() { listener.onShow(); }

            @Override public void clicked() { listener.onClick(); }

            @Override public void closed() { listener.onClose(); }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
