/*
 * Process-wide registry that maps request ids to RewardVideoUIListener objects. A listener is
 * registered under its request id, fetched later by that id, and removed with unRegister.
 */
package com.elvazo.ltsdk.core.load.rewardvideo;

import java.util.concurrent.ConcurrentHashMap;

public class RewardVideoAdInfoManager {

    private static volatile RewardVideoAdInfoManager rewardVideoAdInfoManager;

    private static final Object lock = new Object();

    private RewardVideoAdInfoManager(){}

    public static RewardVideoAdInfoManager getInstance() {
        // Double-checked locking; the volatile field and the lock together make sure only one
        // instance is created.
        if (rewardVideoAdInfoManager == null) {
            synchronized (lock) {
                if (rewardVideoAdInfoManager == null) {
                    rewardVideoAdInfoManager = new RewardVideoAdInfoManager();
                }
            }
        }
        return rewardVideoAdInfoManager;
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a null id or listener throws
     * NullPointerException; registering the same id again replaces the earlier listener.
     */
    private final ConcurrentHashMap<String, RewardVideoUIListener> map = new ConcurrentHashMap<>();

    public RewardVideoUIListener getRewardVideoUIListener(String requestId){
        return map.get(requestId);
    }

    public void register(String requestId, RewardVideoUIListener listener){
        map.put(requestId, listener);
    }

    public void unRegister(String requestId){
        map.remove(requestId);
    }

}
