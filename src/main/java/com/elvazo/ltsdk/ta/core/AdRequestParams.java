/*
 * Bundles the context and ad slot for one request; the context goes through
 * AppInfoUtils.toAppContext before being stored, while tag stays mutable.
 */
package com.elvazo.ltsdk.ta.core;

import android.content.Context;

import com.elvazo.ltsdk.ta.common.utils.AppInfoUtils;

public final class AdRequestParams {

    public final Context context;
    public String tag;
    public final JuTuiAdSlot slot;

    public AdRequestParams(Context context, JuTuiAdSlot adSlot) {
        this.context = AppInfoUtils.toAppContext(context);
        this.slot = adSlot;
    }

    public final Context getContext() {
        return context;
    }
}
