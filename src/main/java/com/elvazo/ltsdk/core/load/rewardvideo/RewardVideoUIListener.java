package com.elvazo.ltsdk.core.load.rewardvideo;

/**
 * UI callbacks of one reward video request, kept by {@link RewardVideoAdInfoManager} under its
 * request id.
 */
public interface RewardVideoUIListener {
}
