// Stand-in for the Baidu Mobads SDK (shared part of its ad classes): the placeholder load, price
// and bidding notices.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

import standin.ad.Placeholder;

abstract class BaiduAd {
    final String adPlaceId;
    boolean ready;

    BaiduAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public String getECPMLevel() {
        return ready ? String.valueOf(Placeholder.ECPM) : "";
    }

    public boolean isReady() {
        return ready;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
        Placeholder.answer(() -> listener.onBiddingResult(true, "win noticed", new HashMap<>(info)));
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
        Placeholder.answer(() -> listener.onBiddingResult(true, "loss noticed", new HashMap<>(info)));
    }

    public void destroy() {
        ready = false;
    }
}
