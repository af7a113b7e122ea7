// Stand-in for the OSET (AdSet) ad SDK: OSETSDK. init reports success for a non-empty app id.
package com.kc.openset.config;

import android.app.Application;

import com.kc.openset.config.controller.OSETCustomController;
import com.kc.openset.listener.OSETInitListener;

import standin.ad.Placeholder;

public final class OSETSDK {
    private static final OSETSDK INSTANCE = new OSETSDK();

    private OSETSDK() {
    }

    public static OSETSDK getInstance() {
        return INSTANCE;
    }

    public OSETSDK setCustomController(OSETCustomController controller) {
        return this;
    }

    public void init(Application app, String appId, OSETInitListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(appId) || "null".equals(appId)) listener.onError("app id is empty");
            else listener.onSuccess();
        });
    }

    public String getVersionName() {
        return "5.3.0";
    }
}
