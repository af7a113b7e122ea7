package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.report.adn.AdnCallback;

/**
 * Sends the close/click report; the server answers "true" when it already counted the click.
 */
public final class BidReporter {
    private final CustomReport report;
    private final AdnCallback callback;

    public BidReporter(CustomReport report, AdnCallback callback) {
        this.report = report;
        this.callback = callback;
    }

    public void start() {
        ReportSender.send("bid", report, body -> {
            if (callback != null) callback.onResult("true".equals(body.trim()));
        });
    }
}
