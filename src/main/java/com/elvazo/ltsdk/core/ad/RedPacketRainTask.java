/*
 * Builds and configures the red packet rain view once the manager's download wait ends, then posts
 * RainStartTask to the main thread to attach and start it. It stops early when the ad session is
 * destroyed or no image paths were collected.
 */
package com.elvazo.ltsdk.core.ad;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.by.basic.itf.BYBaseCallBack;
import com.elvazo.ltsdk.core.by.basic.util.BYThreadUtil;
import com.elvazo.ltsdk.core.by.util.CacheLogger;
import com.elvazo.ltsdk.core.by.core.widget.RedPacketRainView;

class RedPacketRainTask implements BYBaseCallBack {

    final SpecialInteractionManager manager;
    final AdSession ad;
    final RedPacketRainView.RedPacketClickListener listener;
    final ViewGroup container;

    public RedPacketRainTask(SpecialInteractionManager manager, AdSession ad, RedPacketRainView.RedPacketClickListener listener, ViewGroup container) {
        this.manager = manager;
        this.ad = ad;
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void call() {
        try {
            if (ad.isDestroyed()) {
                CacheLogger.info("[SpecialInteractionManger] 广告已销毁，不再展示红包雨");
                return;
            }

            if (manager.cachedPaths.size() <= 0) {
                CacheLogger.info("[SpecialInteractionManger] 红包素材为空");
                return;
            }
            CacheLogger.info("[SpecialInteractionManger] showRedPacketRain");
            // The view is stored on the manager so destroy can tear it down and RainStartTask can
            // attach it.
            manager.rainView = new RedPacketRainView(ad.getActivity());
            if (manager.redPacketInfo != null) {
                manager.rainView.redPacketValue = manager.redPacketInfo.value;
                // Duration is given in seconds; the drop count is one per 460 ms plus 2, capped at
                // 35. Example: 5 s gives 5000 ms and 5000/460 + 2 = 12; 20 s gives 43 + 2 = 45,
                // cut to 35.
                manager.rainView.durationMillis = (int) (manager.redPacketInfo.duration * 1000.0);
                int rainCount = (int) (manager.rainView.durationMillis / 460 + 2);
                if (rainCount > 35) rainCount = 35;
                manager.rainView.rainCount = rainCount;
            }
            manager.rainView.setOnRedPacketClickListener(listener);
            BYThreadUtil.switchMainThread(new RainStartTask(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
