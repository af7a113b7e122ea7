/*
 * Runs on the main thread as the last step of the red packet rain: puts the manager's rain view
 * into the task's container at full size and starts it with the cached image paths.
 */
package com.elvazo.ltsdk.core.ad;

import com.elvazo.ltsdk.core.by.basic.itf.BYBaseCallBack;
import com.elvazo.ltsdk.core.by.util.CacheLogger;
import com.elvazo.ltsdk.core.by.util.CacheStateUtil;

class RainStartTask implements BYBaseCallBack {

    final RedPacketRainTask task;

    public RainStartTask(RedPacketRainTask task) {
        this.task = task;
    }

    @Override
    public void call() {
        // destroy may have cleared the view after this task was posted.
        if (task.manager.rainView == null) {
            return;
        }
        CacheStateUtil.detach(task.manager.rainView);
        task.container.addView(task.manager.rainView, -1, -1);
        task.manager.rainView.startRain(task.manager.cachedPaths);
        CacheLogger.info("[SpecialInteractionManger] startRain");
    }
}
