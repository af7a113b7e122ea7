// Stand-in for the polyunion (Yundong) ad SDK: NativeAdsListener (feed).
package com.open.ad.polyunion.listener;

import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.List;

public interface NativeAdsListener {
    void onAdReady(List<NativeAdsResponse> ads);

    void onAdFailed(String msg);
}
