package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;

/**
 * Sends one click report.
 */
public final class ClickReporter {
    private final CustomReport report;

    public ClickReporter(CustomReport report) {
        this.report = report;
    }

    public void start() {
        ReportSender.send("click", report, null);
    }
}
