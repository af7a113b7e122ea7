/*
 * Base for ad loaders that gates each load behind SDK init, a destroyed check, a single-load check
 * and slot and app-id validation before handing off to the subclass's doLoad. destroy clears the
 * loaded flag and releases any bidding session it holds.
 */
package com.elvazo.ltsdk.ta.core;

import android.content.Context;

import com.elvazo.ltsdk.ta.common.log.AdLog;
import com.elvazo.ltsdk.ta.common.utils.StringUtils;

public abstract class BaseAdLoader {

    public boolean loaded = false;
    public boolean destroyed = false;
    public BiddingSession biddingSession;

    public abstract void doLoad(Context context, JuTuiAdSlot params);

    public final void load(Context context, JuTuiAdSlot adSlot) {
        if (!JuTuiAdSdk.isInitComplete()) {
            AdLog.error("请初始化广告SDK");
            return;
        }

        if (destroyed) {
            AdLog.warn("广告管理器已销毁，无法初始化");
            return;
        }

        if (loaded) {
            AdLog.warn("一个广告对象不允许多次加载广告");
            return;
        }

        // A null slot, an empty slot id, or no app id set in AdSettings rejects the request before
        // doLoad runs.
        if (adSlot == null || StringUtils.isEmpty(adSlot.getSlotId()) || StringUtils.isEmpty(AdSettings.getAppId())) {
            AdLog.warn("初始化参数错误");
            return;
        }
        doLoad(context, adSlot);
    }

    public final boolean isReady() {
        if (destroyed) {
            return false;
        }
        return loaded;
    }

    public final void destroy() {
        loaded = false;
        destroyed = true;

        if (biddingSession != null) {
            biddingSession.release();
            biddingSession = null;
        }
    }
}
