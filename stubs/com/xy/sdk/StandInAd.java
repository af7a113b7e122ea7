// Stand-in for the XY ad SDK public API (com.xy.sdk): the part every XY ad class shares. load answers with the placeholder ad
// (an empty unit id fails); ids, price and bid notices.
package com.xy.sdk;

import android.app.Activity;

import java.util.UUID;

import standin.ad.Placeholder;

public abstract class StandInAd {
    protected final Activity activity;
    protected final String unitId;
    protected final String requestId = UUID.randomUUID().toString();
    protected Listener listener;
    protected VideoListener videoListener;
    protected boolean loaded;

    protected StandInAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.answer(() -> {
            if (listener == null) return;
            if (Placeholder.noSlot(unitId)) {
                listener.onFailedToLoad(new IllegalArgumentException("no ad: empty unit id"));
                return;
            }
            loaded = true;
            listener.onLoaded();
            onPlaceholderLoaded();
        });
    }

    /** After onLoaded (express ads report their render here). */
    protected void onPlaceholderLoaded() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public double getPrice() {
        return loaded ? Placeholder.ECPM : 0;
    }

    public String getEventId() {
        return unitId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void sendWinNotice(int price) {
    }

    public void sendLossNotice(int reason) {
    }

    public void destroy() {
        loaded = false;
    }

    protected Placeholder.Events events() {
        return new Placeholder.Events() {
            @Override public void shown() { if (listener != null) listener.onShown(); }

            @Override public void clicked() { if (listener != null) listener.onClicked(); }

            @Override public void closed() { if (listener != null) listener.onClosed(); }
        };
    }
}
