// Stand-in for the MobTech ad SDK (com.mob.ad): NativeAd (a native icon ad with its own view).
package com.mob.ad;

import android.view.View;

public interface NativeAd {
    View getView();
}
