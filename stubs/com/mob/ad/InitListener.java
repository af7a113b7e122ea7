// Stand-in for the MobTech ad SDK (com.mob.ad): InitListener.
package com.mob.ad;

public interface InitListener {
    void onSuccess();

    void onFail();
}
