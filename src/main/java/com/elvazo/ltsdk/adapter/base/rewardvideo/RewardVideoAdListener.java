package com.elvazo.ltsdk.adapter.base.rewardvideo;

/**
 * Load result of one reward video network request.
 */
public interface RewardVideoAdListener {

    void onLoaded(RewardVideoResult ad);

    void onFail(int code, String msg);
}
