// Stand-in for the polyunion (Yundong) ad SDK: AdViewListener (splash and interstitial).
package com.open.ad.polyunion.listener;

import com.open.ad.polyunion.bean.CAdInfo;

public interface AdViewListener {
    void onAdReady(int price);

    void onAdFailed(String msg);

    void onAdShow(CAdInfo info);

    void onAdClick();

    void onAdDismissed(String reason);
}
