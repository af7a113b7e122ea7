package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;

/**
 * Sends one request report.
 */
public final class RequestReporter {
    private final CustomReport report;

    public RequestReporter(CustomReport report) {
        this.report = report;
    }

    public void start() {
        ReportSender.send("request", report, null);
    }
}
