package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;

/**
 * Sends one impression report.
 */
public final class ImpressionReporter {
    private final CustomReport report;

    public ImpressionReporter(CustomReport report) {
        this.report = report;
    }

    public void start() {
        ReportSender.send("impression", report, null);
    }
}
