package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a report to the SDK's report endpoint (system property "ltsdk.report.url"). Without an
 * endpoint the report is only logged. The answer body is returned ("" when none).
 */
final class ReportSender {
    private ReportSender() {
    }

    interface Answer {
        void onAnswer(String body);
    }

    static void send(String kind, CustomReport report, Answer answer) {
        String url = System.getProperty("ltsdk.report.url");
        LogUtil.log("report %s t=%s id=%s", kind, report.getT(), report.getId());
        if (url == null || url.isEmpty()) {
            if (answer != null) answer.onAnswer("");
            return;
        }
        MainThreadRunner.runAsync(() -> {
            String body = "";
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(report.toJson().toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    int n;
                    while ((n = in.read(b)) > 0) buf.write(b, 0, n);
                    body = buf.toString("UTF-8");
                }
            } catch (Exception e) {
                LogUtil.log("report %s failed: %s", kind, e.getMessage());
            } finally {
                if (conn != null) conn.disconnect();
            }
            if (answer != null) answer.onAnswer(body);
        });
    }
}
