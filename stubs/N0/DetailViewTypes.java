// Stand-in for the YouTui (Alliance SSP) ad SDK: its express feed ad (package N0): render reports the placeholder view,
// which reports show, click and close (long press) to the ad listener.
package N0;

import android.content.Context;

import standin.ad.Placeholder;

public class DetailViewTypes {
    private final Context context;
    private ExpressAdListener adListener;
    private Media mediaListener;
    private boolean destroyed;

    public DetailViewTypes(Context context) {
        this.context = context;
    }

    public void setAdListener(ExpressAdListener listener) {
        adListener = listener;
    }

    public void setMediaListener(Media listener) {
        mediaListener = listener;
    }

    public void render() {
        Placeholder.answer(() -> {
            if (adListener == null) return;
            if (destroyed) {
                adListener.onRenderFail(Placeholder.NO_AD, "destroyed");
                return;
            }
            adListener.onRenderSuccess(Placeholder.view(context, new Placeholder.Events() {
                @Override public void shown() { if (adListener != null) adListener.onAdShow(); }

                @Override public void clicked() { if (adListener != null) adListener.onAdClick(); }

                @Override public void closed() { if (adListener != null) adListener.onAdClose(); }
            }, false));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
