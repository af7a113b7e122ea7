package com.elvazo.ltsdk.core.view.holder.custom;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout the app gives for a self-rendered draw ad: its root, an optional close view, and the
 * step that fills it once the ad is bound.
 */
public interface DrawAdCustomHolder {
    ViewGroup getRootView();

    View getCloseView();

    void showAd();
}
