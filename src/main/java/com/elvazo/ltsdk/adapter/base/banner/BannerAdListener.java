package com.elvazo.ltsdk.adapter.base.banner;

/**
 * Load result of one banner network request.
 */
public interface BannerAdListener {

    void onLoaded(BaseBannerAd ad);

    void onFail(int code, String msg);

    /**
     * The bid of a loaded banner passed the floor price check (BaseBannerAd.handleBidResult), so
     * the banner enters bidding as a loaded ad.
     */
    default void onBidFailed(BaseBannerAd ad) {
        onLoaded(ad);
    }
}
