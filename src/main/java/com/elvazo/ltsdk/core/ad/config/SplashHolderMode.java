package com.elvazo.ltsdk.core.ad.config;

public enum SplashHolderMode {
    DEFAULT
}
