package com.xy.sdk;

import android.view.View;
import android.view.ViewGroup;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final ViewGroup rootGroup;
    public final ImmersiveModeRunnable hideTask;

    public ImmersiveModeListener(ViewGroup rootGroup, ImmersiveModeRunnable hideTask) {
        this.rootGroup = rootGroup;
        this.hideTask = hideTask;
    }

    @Override
    public void onSystemUiVisibilityChange(int flags) {
        // While the low-profile flag is still set the bars stay hidden, so only a reveal by the
        // system is handled.
        if ((flags & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            return;
        }
        rootGroup.setSystemUiVisibility(0);
        // Reposts hideTask after one second (1_000 ms).
        rootGroup.postDelayed(hideTask, 1_000);
    }
}
