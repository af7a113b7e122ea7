package com.elvazo.ltsdk.core.by.basic.device;

import com.elvazo.ltsdk.core.by.basic.util.BYUtil;

public class BYDisplay {
    public static int dp2px(float dp) {
        float density = BYUtil.getCtx().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
