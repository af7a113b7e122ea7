package com.mob.ad;

import android.view.ViewGroup;

/**
 * 开屏广告
 */
public interface SplashAd {

    /**
     * @param container 广告展示父容器
     */
    void show(ViewGroup container);
}
