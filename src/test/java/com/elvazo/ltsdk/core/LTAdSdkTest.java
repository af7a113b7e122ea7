package com.elvazo.ltsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvazo.ltsdk.adapter.base.AdReportTracker;
import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LTAdSdkTest {

    @Test
    public void initBeforePrivacyConsentFails() {
        LTAdSdk.setPrivacyEnable(false);
        int[] code = {0};
        LTAdSdk.getInstance().init(RuntimeEnvironment.getApplication(), "5208", "", new SdkInitListener() {
            @Override
            public void onSdkInitFailed(int c, String msg) {
                code[0] = c;
            }

            @Override
            public void onSdkInitSuccess() {
                code[0] = 1;
            }
        });
        assertEquals(-2, code[0]);
    }

    @Test
    public void cpmSiteFiltersBidsUnderItsFloor() {
        Config.MediaSiteBean.ConcatListBean concat =
                new Config.MediaSiteBean.ConcatListBean(AdSdkChannel.AIBIAI_SDK, "zl_1", 1f);
        Config.MediaSiteBean site = new Config.MediaSiteBean("lt_x", 1.5f, 1, true, 5000,
                Collections.singletonList(concat));
        LTAdSlot slot = new LTAdSlot.Builder().setAdId("lt_x").build().copyForChannel("AIBIAI_SDK", "zl_1");
        AdReportTracker tracker = new AdReportTracker(slot, site, concat);
        assertTrue(tracker.applyPriceFilter(120));
        assertFalse(tracker.applyPriceFilter(150));
    }
}
