package com.elvazo.ltsdk.core.report.adn;

/**
 * Answer of the close/click report: whether the server already counted the click.
 */
public interface AdnCallback {
    void onResult(boolean clicked);
}
