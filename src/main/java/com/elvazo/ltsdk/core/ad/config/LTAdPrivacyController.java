package com.elvazo.ltsdk.core.ad.config;

import android.location.Location;

/**
 * What the host app lets the SDK know about the user; the SDK asks, the app answers.
 */
public abstract class LTAdPrivacyController {
    /** The user's location, or null when the app does not give it. */
    public Location getMLocation() {
        return null;
    }
}
