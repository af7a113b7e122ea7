// Stand-in for the MobTech ad SDK (com.mob.ad): the loader MobAd creates.
package com.mob.ad;

public interface AdLoader {
    void loadAd();
}
