package com.elvazo.ltsdk.core.load.data;

import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;

/**
 * A draw ad seen as data the app renders itself.
 */
public interface DrawAdData {
    /** The material, or null for a template ad. */
    DrawAdDataSource getDrawAdDataSource();

    void setAdEventListener(LTAdDrawNativeEventListener listener);
}
