// Stand-in for the CJ ad SDK (cj.mobile): CJNativeExpress. A load answers with the placeholder view (an empty slot id
// fails), which reports show, click and close (long press).
package cj.mobile;

import android.content.Context;
import android.view.View;

import cj.mobile.listener.CJNativeExpressListener;
import standin.ad.Placeholder;

public class CJNativeExpress {
    private View view;

    public void loadAd(Context context, int width, int height, String slotId, CJNativeExpressListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(slotId)) {
                listener.onError(String.valueOf(Placeholder.NO_AD), "no ad: empty slot id");
                return;
            }
            View[] holder = new View[1];
            holder[0] = Placeholder.view(context, new Placeholder.Events() {
                @Override public void shown() { listener.onShow(holder[0]); }

                @Override public void clicked() { listener.onClick(holder[0]); }

                @Override public void closed() { listener.onClose(holder[0]); }
            }, false);
            view = holder[0];
            listener.loadSuccess(view);
        });
    }

    public double getEcpm() {
        return view != null ? Placeholder.ECPM : 0;
    }

    public void destroy() {
        view = null;
    }
}
