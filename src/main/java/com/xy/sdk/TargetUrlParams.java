package com.xy.sdk;

import java.util.HashMap;

public final class TargetUrlParams extends HashMap {
    public TargetUrlParams(Response response) {
        // optString stores "" when target_url is absent, so the key is always present.
        put("target_url", response.json.optString("target_url"));
    }
}
