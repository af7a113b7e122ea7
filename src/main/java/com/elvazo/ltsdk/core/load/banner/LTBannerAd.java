package com.elvazo.ltsdk.core.load.banner;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * Banner 广告
 */
public interface LTBannerAd extends LTBaseAd {

    void requestBiddingSuccess();

    void setLTAdEventListener(LTAdBannerEventListener listener);

    void showAd(ViewGroup container);

    boolean isClientBidding();

    double getMaxEcpm();

    double getStartEcpm();

    double getFloorEcpm();

    double getDefaultEcpm();

    double getCeilEcpm();

    void destroy();

    void setBidToken(String token);

    void reportBiddingSuccess(double secondPrice, double highestPrice);

    void reportBiddingLoss(double highestPrice, String lossReason);
}
