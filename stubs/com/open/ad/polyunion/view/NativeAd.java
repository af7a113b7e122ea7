// Stand-in for the polyunion (Yundong) ad SDK: NativeAd (feed). Setting the listener starts the load, which answers with
// placeholder express ads (an empty slot id fails).
package com.open.ad.polyunion.view;

import android.content.Context;

import com.open.ad.polyunion.listener.NativeAdsListener;

import java.util.ArrayList;
import java.util.List;

import standin.ad.Placeholder;

public class NativeAd {
    private final Context context;
    private final AdRequestConfig config;

    public NativeAd(Context context, AdRequestConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setListener(NativeAdsListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(config.slotId)) {
                listener.onAdFailed("no ad: empty slot id");
                return;
            }
            List<NativeAdsResponse> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, config.requestCount); i++) ads.add(new NativeAdsResponse(context));
            listener.onAdReady(ads);
        });
    }
}
