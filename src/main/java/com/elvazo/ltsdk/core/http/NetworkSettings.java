package com.elvazo.ltsdk.core.http;

/**
 * Code and message of a bid that the media floor price filtered out.
 */
public final class NetworkSettings {
    public static final NetworkSettings instance = new NetworkSettings();

    private NetworkSettings() {
    }

    public int getCode() {
        return 4003;
    }

    public String getMessage() {
        return "出价低于底价";
    }
}
