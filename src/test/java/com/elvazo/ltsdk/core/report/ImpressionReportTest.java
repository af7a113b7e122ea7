package com.elvazo.ltsdk.core.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elvazo.ltsdk.adapter.base.AdReportTracker;
import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImpressionReportTest {

    @Test
    public void impressionReportReachesTheEndpointWithTheNetworkAdId() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        System.setProperty("ltsdk.report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
        try {
            Config.MediaSiteBean.ConcatListBean concat =
                    new Config.MediaSiteBean.ConcatListBean(AdSdkChannel.AIBIAI_SDK, "zl_1", 1f);
            Config.MediaSiteBean site = new Config.MediaSiteBean("lt_x", 0f, 0, true, 5000,
                    Collections.singletonList(concat));
            LTAdSlot slot = new LTAdSlot.Builder().setAdId("lt_x").build().copyForChannel("AIBIAI_SDK", "zl_1");
            AdReportTracker tracker = new AdReportTracker(slot, site, concat);
            tracker.applyPriceFilter(0);
            tracker.reportImpression();
            String body = bodies.poll(10, TimeUnit.SECONDS);
            assertNotNull(body);
            assertEquals("zl_1", new JSONObject(body).getString("o"));
        } finally {
            System.clearProperty("ltsdk.report.url");
            server.stop(0);
        }
    }
}
