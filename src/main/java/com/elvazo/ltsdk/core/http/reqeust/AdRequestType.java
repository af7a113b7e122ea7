package com.elvazo.ltsdk.core.http.reqeust;

/**
 * 请求的广告类型
 */
public enum AdRequestType {
    SPLASH(1),
    INTERSTITIAL(2),
    DRAW(3),
    BANNER(4),
    REWARD(5);

    private final int value;

    AdRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value, or null. */
    public static AdRequestType of(int value) {
        for (AdRequestType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}
