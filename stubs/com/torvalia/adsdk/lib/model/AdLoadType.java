// Stand-in for the PTG ad SDK (com.torvalia.adsdk): AdLoadType (whether a load is to show now or to preload).
package com.torvalia.adsdk.lib.model;

public enum AdLoadType {
    UNKNOWN, LOAD, PRELOAD
}
